/*
 * Shows a course introduction as HTML in a text view whose remote images are fetched over HTTP. If
 * the arguments carry "content", initView renders it at once and lazyLoad returns without
 * observing anything. Otherwise lazyLoad observes the course detail through the view model. Each
 * time a detail with a new course id arrives, it requests that course's intro, and it renders the
 * intro once the intro result succeeds.
 */
package train.sr.android.mvvm.course.page;

import android.os.Bundle;

import com.lorvinix.base.model.SmartRes;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentCourseIntroBinding;
import train.sr.android.mvvm.course.model.ClassIntroModel;
import train.sr.android.mvvm.course.viewmodel.CouseViewModel;

/**
 * 课程详情标签: 课程简介(HTML). 在课程页按页面取到的课程Id请求简介; 公开课页直接传入 "content".
 */
public class CourseIntroFragment extends AbsLifecycleFragment<CouseViewModel, FragmentCourseIntroBinding> {

    /**
     * 已请求简介的课程Id, -1 为还未请求
     */
    private int introCourseId = -1;

    @Override
    protected void initView(Bundle bundle) {
        if (bundle != null && bundle.containsKey("content")) {
            showContent(bundle.getString("content"));
        }
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }

    @Override
    public void lazyLoad() {
        // With the text passed in there is nothing to request.
        if (getArguments() != null && getArguments().containsKey("content")) {
            return;
        }
        // The try block keeps an exception thrown while registering observers from leaving
        // lazyLoad; it is only printed.
        try {
            //课程简介
            mModel.getClassIntroData().observe(this, res -> res.handler(new BaseResChange<ClassIntroModel>() {
                @Override
                public void onSuccess(ClassIntroModel classIntroModel) {
                    // A successful result with no body leaves whatever text is already shown.
                    if (classIntroModel != null) {
                        showContent(classIntroModel.getContext());
                    }
                }
            }));

            //课程详情: the page requests it and reports its errors; here only the course id is
            // taken, once per course.
            mModel.getClassDetailLiveData().observe(this, res -> {
                // The id check stops a repeated success for the same course from sending a second
                // intro request. A detail for course 7 requests intro 7 once; a later detail for
                // course 12 moves introCourseId to 12 and requests again.
                if (res.state == SmartRes.SUCCESS && res.data != null && res.data.getCourseId() != introCourseId) {
                    introCourseId = res.data.getCourseId();
                    mModel.getClassIntro(introCourseId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showContent(String content) {
        // A null text becomes an empty string, so setHtml always gets a string and an empty intro
        // shows nothing.
        mBinding.content.setHtml(content == null ? "" : content, new HtmlHttpImageGetter(mBinding.content));
    }
}
