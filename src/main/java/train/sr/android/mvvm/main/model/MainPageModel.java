/*
 * A serializable bundle of the home page lists: banners, news, public classes and type entries.
 * Each getter returns a new empty ArrayList when its field is null. That list is not stored, so
 * items added to it are lost, and each call returns a different empty list.
 */
package train.sr.android.mvvm.main.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainPageModel implements Serializable {
    private List<BannerModel> bannerModels;
    /**
     * The field is newModels and the getter is getNewModels. Setter and getter use the same name,
     * which bean mapping depends on.
     */
    private List<NewsModel> newModels;
    private List<PublicClassModel> publicModels;
    private List<TypeModel> typeModels;

    public List<PublicClassModel> getPublicModels() {
        List<PublicClassModel> publicModels = this.publicModels;
        // A fresh list on each null read, so a caller must call setPublicModels to keep any items
        // it adds.
        return publicModels == null ? new ArrayList<>() : publicModels;
    }

    public void setPublicModels(List<PublicClassModel> publicModels) {
        this.publicModels = publicModels;
    }

    public List<BannerModel> getBannerModels() {
        List<BannerModel> bannerModels = this.bannerModels;
        return bannerModels == null ? new ArrayList<>() : bannerModels;
    }

    public void setBannerModels(List<BannerModel> bannerModels) {
        this.bannerModels = bannerModels;
    }

    public List<TypeModel> getTypeModels() {
        List<TypeModel> typeModels = this.typeModels;
        return typeModels == null ? new ArrayList<>() : typeModels;
    }

    public void setTypeModels(List<TypeModel> typeModels) {
        this.typeModels = typeModels;
    }

    public List<NewsModel> getNewModels() {
        List<NewsModel> newModels = this.newModels;
        return newModels == null ? new ArrayList<>() : newModels;
    }

    public void setNewModels(List<NewsModel> newModels) {
        this.newModels = newModels;
    }
}
