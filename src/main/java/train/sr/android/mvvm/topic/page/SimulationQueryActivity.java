/*
 * Lets the user build an exam-simulation filter from five linked sections keyed "培训类型", "岗位类型",
 * "行业类型", "职业工种" and "培训等级", then returns it to the caller. dataObserver registers LiveData
 * observers, restores earlier choices from the launch intent and calls DataUpdate, which fetches
 * the train-type tree or requests each section for the current top tab. A reply is dropped unless
 * its request parameters still match the current choices; otherwise updateSimulationQueryModels
 * rebuilds the one list the grid shows. itemClick updates the view model's choice map and reloads
 * dependent sections, and the simulation button packs the selection into the result intent.
 */
package train.sr.android.mvvm.topic.page;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivitySimulationQueryBinding;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.AreaTrainTypeTreeModel;
import train.sr.android.mvvm.topic.model.SimulationQueryModel;
import train.sr.android.mvvm.topic.viewmodel.SimulationQueryViewModel;
import train.sr.android.mvvm.topic.widget.SimulationQueryAdapter;
import train.sr.android.mvvm.topic.widget.SimulationSelectionLinear;

/**
 * Also serves as the adapter's tap and overlay listener, the click listener for both buttons and
 * the overlay's result callback.
 */
public class SimulationQueryActivity extends AbsLifecycleActivity<SimulationQueryViewModel, ActivitySimulationQueryBinding> implements SimulationQueryAdapter.SimulationQueryAdapterItemOnClickListener, View.OnClickListener, SimulationSelectionLinear.SimulationSelectionCallBack {
    /**
     * Detail picker overlay, built on the first dialogChoice and reused afterwards; null until
     * then.
     */
    private SimulationSelectionLinear simulationSelectionLinear;
    /**
     * Saved by customTitleBar so initView can read its height; it must be set before initView
     * runs.
     */
    private TitleBar titleBar;

    /**
     * Keeps the bar the base class hands over; initView offsets the tab strip by its height, so
     * this call has to come before initView.
     */
    @Override
    protected void customTitleBar(TitleBar titleBar) {
        super.customTitleBar(titleBar);
        this.titleBar = titleBar;
    }


    /**
     * Display size in pixels, filled in initView; used to make each top tab a quarter of the
     * screen wide and to size the selection overlay.
     */
    public int screenWidth, screenHeight;
    @Override
    protected void initView() {
        // measure(0, 0) uses UNSPECIFIED specs, giving the bar's natural height before layout so
        // the tab strip can be pushed below it through its top margin.
        titleBar.measure(0,0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.topChoice.getLayoutParams();
        layoutParams.topMargin = titleBar.getMeasuredHeight();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Each tab carries its list index as tag. A real tab switch wipes both choice maps and
        // reloads everything for the new index; selecting the tab that is already current changes
        // nothing.
        mBinding.topChoice.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While the model's fristInit flag is set, the first selection only clears the
                // flag: TabLayout selects the first tab added on its own, and that selection must
                // not reset restored choices.
                if(mModel.fristInit){
                    mModel.fristInit = false;
                }else{
                    // The tag was set from an int in topChoiceTabUpdate, so the string round trip
                    // gives back the index, e.g. tag 2 yields 2.
                    int selectIndex = Integer.valueOf(String.valueOf(tab.getTag()));
                    if(selectIndex != mModel.getTopIndex()){
                        mModel.choiceMapInit();
                        mModel.dialogChoiceMapInit();
                        DataUpdate(selectIndex);
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Two-column grid: rows of view type 2 take one column, so two of them sit side by side;
        // every other type spans both columns. The lookup reads the same list the adapter shows,
        // so positions line up.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                SimulationQueryModel simulationQueryModel = mModel.getSimulationQueryModels().get(position);
                if(simulationQueryModel.getViewType() == 1){
                    return 2;
                }else if(simulationQueryModel.getViewType() == 2){
                    return 1;
                }else{
                    return 2;
                }
            }
        });
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rvCondition.setLayoutManager(gridLayoutManager);
        // The adapter gets the view model's list; later rebuilds refill that list in place and
        // notify the adapter, so the adapter must exist before updateSimulationQueryModels is
        // called.
        simulationQueryAdapter = new SimulationQueryAdapter(this, mModel.getSimulationQueryModels(), this);
        mBinding.rvCondition.setAdapter(simulationQueryAdapter);
        // Both buttons go to onClick, which tells them apart by view id.
        mBinding.resetButton.setOnClickListener(this);
        mBinding.simulationButton.setOnClickListener(this);
    }

    /**
     * Builds one tab per top-level train type, tagging each with its index for onTabSelected.
     */
    final void topChoiceTabUpdate(){
        for(int i = 0;i < mModel.getAreaTrainTypeTreeModels().size();i++){
            AreaTrainTypeTreeModel areaTrainTypeTreeModel = mModel.getAreaTrainTypeTreeModels().get(i);
            TabLayout.Tab tabItem = mBinding.topChoice.newTab().setText(areaTrainTypeTreeModel.getLabel()).setTag(i);
            mBinding.topChoice.addTab(tabItem);
        }

        // Runs later on the UI thread through post. It reaches private fields of the support
        // TabLayout by reflection to allow two lines of tab text with an ellipsis and to fix each
        // tab at screenWidth / 4, e.g. 270 px on a 1080 px wide screen. Any failure is caught and
        // printed, leaving the default tab look.
        mBinding.topChoice.post(new Runnable() {
            @Override
            public void run() {
                try{
                    //通过反射设置tab宽度及文字最多两行
                    Field stripField = mBinding.topChoice.getClass().getDeclaredField("slidingTabIndicator");
                    stripField.setAccessible(true);
                    LinearLayout layout = (LinearLayout) stripField.get(mBinding.topChoice);
                    for(int i = 0;i < layout.getChildCount();i++) {
                        View child = layout.getChildAt(i);
                        Field childField = child.getClass().getDeclaredField("textView");
                        childField.setAccessible(true);
                        TextView tabText = (TextView) childField.get(child);
                        tabText.setMaxLines(2);
                        tabText.setEllipsize(TextUtils.TruncateAt.END);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = screenWidth / 4;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                    Log.e("topIndex",String.valueOf(mModel.getTopIndex()));
                    // Selects the restored tab only when that index exists; onTabSelected then
                    // sees the same index as getTopIndex, so no reload follows.
                    if(mModel.getAreaTrainTypeTreeModels().size() > mModel.getTopIndex()){
                        mBinding.topChoice.getTabAt(mModel.getTopIndex()).select();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void dataObserver() {
        // Handles the train-type tree, which is requested only when DataUpdate found none cached.
        // Tabs are built first, then the same sub-type logic as DataUpdate runs, except that on
        // re-entry (queryResult) pxlx_againEnter restores dependent ids from the intent instead of
        // starting with empty filters.
        mModel.getAreaTrainTypeTreeModelLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<AreaTrainTypeTreeModel>>() {
                @Override
                public void onSuccess(List<AreaTrainTypeTreeModel> data) {
                    mModel.setAreaTrainTypeTreeModels(data);
                    topChoiceTabUpdate();
                    // With sub-types and a stored "培训类型" index, re-entry restores that sub-type.
                    // Without a stored index only the parent id is set, and no section requests go
                    // out until a sub-type is tapped. Without sub-types the index 0 is ignored and
                    // the tab's own type is used.
                    if (mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getChildren() != null && mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getChildren().size() > 0) {
                        if (mModel.getChoiceMap().containsKey("培训类型")) {
                            if(mModel.queryResult){
                                // Choice values may come from Gson as doubles (e.g. 2.0) or from
                                // choiceMapPush as ints; parsing the string as Float and
                                // truncating yields 2 in both cases. The same parse is used for
                                // every stored choice below.
                                int v = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("培训类型"))).intValue();
                                pxlx_againEnter(v);
                            }else{
                                pxlx_modelUpdate(0);
                            }
                        } else {
                            mModel.setTrainTypeId(mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getId());
                        }
                    }else{
                        if(mModel.queryResult){
                            pxlx_againEnter(0);
                        }else{
                            pxlx_modelUpdate(0);
                        }
                    }
                    updateSimulationQueryModels();


                }
            });
        });
        // Post list: dropped when the request was for another train type, so a late reply for an
        // earlier tab or sub-type cannot overwrite the current section.
        mModel.getAreaPostListModelLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<AreaPostListModel>>() {
                @Override
                public void onSuccess(List<AreaPostListModel> data) {
                    //请求参数与当前选择不一致时忽略结果
                    if(!String.valueOf(res.reqMap.get("trainTypeId")).equals(mModel.getTrainTypeId())){
                        return;
                    }
                    mModel.setAreaPostListModels(data);
                    updateSimulationQueryModels();
                }
            });
        });
        // Industry tree: besides the train type, the reply's postId must equal the id that would
        // be sent now. That is the selected post's id only when that post relates to industry and
        // does not hide it; otherwise it is the literal "null", which matches a request sent with
        // a null postId because String.valueOf turns null into "null".
        mModel.getAreaIndustryTreeModelLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<AreaIndustryTreeModel>>() {
                @Override
                public void onSuccess(List<AreaIndustryTreeModel> data) {
                    if(!String.valueOf(res.reqMap.get("trainTypeId")).equals(mModel.getTrainTypeId())){
                        return;
                    }
                    AreaPostListModel areaPostListModel = null;
                    if(mModel.getChoiceMap().containsKey("岗位类型")){
                        // Post choices are stored one above the data index, so a stored 3 selects
                        // getAreaPostListModels().get(2); the size check skips a choice beyond the
                        // loaded list.
                        int maxIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                        if(maxIndex < mModel.getAreaPostListModels().size()) {
                            areaPostListModel = mModel.getAreaPostListModels().get(maxIndex);
                        }
                    }
                    String postId = "null";
                    if(areaPostListModel != null && !areaPostListModel.isHiddenIndustry() && areaPostListModel.isRelevanceIndustry()){
                        postId = areaPostListModel.getPostId();
                    }
                    if (!postId.equals(String.valueOf(res.reqMap.get("postId")))) {
                        return;
                    }
                    mModel.setAreaIndustryTreeModels(data);
                    updateSimulationQueryModels();
                }
            });
        });
        // Occupation tree: both the industryId and the postId of the request must match what the
        // current choices would produce. Each falls back to "null" when no related industry or
        // post is chosen, e.g. an industry without occupation relevance leaves industryId as
        // "null".
        mModel.getAreaOccupationTreeModelLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<AreaOccupationTreeModel>>() {
                @Override
                public void onSuccess(List<AreaOccupationTreeModel> data) {
                    if(!String.valueOf(res.reqMap.get("trainTypeId")).equals(mModel.getTrainTypeId())){
                        return;
                    }
                    AreaPostListModel areaPostListModel = null;
                    if(mModel.getChoiceMap().containsKey("岗位类型")){
                        int maxIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                        if(maxIndex < mModel.getAreaPostListModels().size()) {
                            areaPostListModel = mModel.getAreaPostListModels().get(maxIndex);
                        }
                    }
                    String industryId = "null";
                    if(mModel.getChoiceMap().containsKey("行业类型")){
                        int maxIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("行业类型"))).intValue() - 1;
                        if(maxIndex < mModel.getAreaIndustryTreeModels().size()){
                            AreaIndustryTreeModel areaIndustryTreeModel = mModel.getAreaIndustryTreeModels().get(maxIndex);
                            if(areaIndustryTreeModel.isRelevanceOccupation()) {
                                industryId = areaIndustryTreeModel.getId();
                            }
                        }
                    }
                    String postId = "null";
                    if(areaPostListModel != null && areaPostListModel.isRelevanceOccupation()){
                        postId = areaPostListModel.getPostId();
                    }
                    if (!industryId.equals(String.valueOf(res.reqMap.get("industryId")))
                            || !postId.equals(String.valueOf(res.reqMap.get("postId")))) {
                        return;
                    }
                    mModel.setAreaOccupationTreeModels(data);
                    updateSimulationQueryModels();
                }
            });
        });
        // Train-level list: same check as the industry reply, but driven by the post's hidden and
        // relevance flags for train level.
        mModel.getAreaTrainLevelListModelLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<AreaTrainLevelListModel>>() {
                @Override
                public void onSuccess(List<AreaTrainLevelListModel> data) {
                    if(!String.valueOf(res.reqMap.get("trainTypeId")).equals(mModel.getTrainTypeId())){
                        return;
                    }
                    AreaPostListModel areaPostListModel = null;
                    if(mModel.getChoiceMap().containsKey("岗位类型")){
                        int maxIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                        if(maxIndex < mModel.getAreaPostListModels().size()) {
                            areaPostListModel = mModel.getAreaPostListModels().get(maxIndex);
                        }
                    }
                    String postId = "null";
                    if(areaPostListModel != null && !areaPostListModel.isHiddenTrainLevel() && areaPostListModel.isRelevanceTrainLevel()){
                        postId = areaPostListModel.getPostId();
                    }
                    if (!postId.equals(String.valueOf(res.reqMap.get("postId")))) {
                        return;
                    }
                    mModel.setAreaTrainLevelListModels(data);
                    updateSimulationQueryModels();
                }
            });
        });

        // Restores an earlier filter. With a topIndex extra, the serialized choice maps are parsed
        // back into untyped Maps before DataUpdate, so the restored values drive the requests;
        // without one the first tab loads fresh. The observers above are registered before any
        // request is triggered here.
        String choiceMapStr = getIntent().getStringExtra("choiceMapStr");
        String dialogChoiceMapStr = getIntent().getStringExtra("dialogChoiceMapStr");
        int topIndex = getIntent().getIntExtra("topIndex",-1);
        mModel.queryResult = getIntent().getBooleanExtra("queryResult",false);
        if(topIndex != -1){
            if(choiceMapStr != null && !"".equals(choiceMapStr)) {
                mModel.choiceMapInit(new Gson().fromJson(choiceMapStr, Map.class));
            }
            if(dialogChoiceMapStr != null && !"".equals(dialogChoiceMapStr)) {
                mModel.dialogChoiceMapInit(new Gson().fromJson(dialogChoiceMapStr, Map.class));
            }
            DataUpdate(topIndex);
        }else{
            DataUpdate(0);
        }
    }

    /**
     * Switches to top tab selectIndex and clears the four dependent lists. If no tree is cached it
     * requests the train-type tree, which the observer above answers. Otherwise it picks the
     * sub-type from the stored "培训类型" index and fires the section requests.
     */
    private void DataUpdate(Integer selectIndex){
        mModel.setTopIndex(selectIndex);
        mModel.setAreaPostListModels(null);
        mModel.setAreaIndustryTreeModels(null);
        mModel.setAreaOccupationTreeModels(null);
        mModel.setAreaTrainLevelListModels(null);
        if(mModel.getAreaTrainTypeTreeModels().size() > 0){
            mModel.TopModelsUpdate();
            if (mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getChildren() != null && mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getChildren().size() > 0) {
                if (mModel.getChoiceMap().containsKey("培训类型")) {
                    int v = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("培训类型"))).intValue();
                    pxlx_modelUpdate(v);
                } else {
                    mModel.setTrainTypeId(mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getId());
                }
            }else{
                pxlx_modelUpdate(0);
            }

            // Rebuilt at once so the train-type rows show before any section reply arrives; each
            // reply rebuilds again.
            updateSimulationQueryModels();
        }else{
            mModel.areaTrainTypeTree();
        }
    }

    /**
     * Resolves the sub-type at index, or the tab's own type when it has none, and stores its id as
     * the current train type. It then requests every section that type shows, with no parent
     * filter. Nothing happens if the top index lies past the tree, and index must fall within the
     * children list.
     */
    final void pxlx_modelUpdate(int index) {

        if (mModel.getAreaTrainTypeTreeModels().size() > mModel.getTopIndex()) {
            AreaTrainTypeTreeModel areaTrainTypeTreeModel = mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex());
            if (areaTrainTypeTreeModel.getChildren() != null && areaTrainTypeTreeModel.getChildren().size() > 0) {
                AreaTrainTypeTreeModel subModel = areaTrainTypeTreeModel.getChildren().get(index);
                mModel.setTrainTypeId(subModel.getId());
                topChoiceLinkage(subModel);
            } else {
                mModel.setTrainTypeId(areaTrainTypeTreeModel.getId());
                topChoiceLinkage(areaTrainTypeTreeModel);
            }
        }
    }

    /**
     * Each section is fetched only when the type's show flag is set, always with null post and
     * industry ids; replies then match the observers' "null" checks while nothing is chosen.
     */
    private void topChoiceLinkage(AreaTrainTypeTreeModel areaTrainTypeTreeModel){
        if (areaTrainTypeTreeModel.isShowPost()) {
            mModel.areaPostList(null, mModel.getTrainTypeId());
        }
        if (areaTrainTypeTreeModel.isShowIndustry()) {
            mModel.areaIndustryTree(null, mModel.getTrainTypeId());
        }
        if (areaTrainTypeTreeModel.isShowOccupation()) {
            mModel.areaOccupationTree(null, null, mModel.getTrainTypeId());
        }
        if (areaTrainTypeTreeModel.isShowTrainLevel()) {
            mModel.areaTrainLevelList(null, mModel.getTrainTypeId());
        }
    }

    //更新主数据源
    public void updateSimulationQueryModels(){
        // Concatenates the five section lists in a fixed order, train type first and train level
        // last, into the list the adapter holds; rows are refilled in place rather than replaced,
        // then redrawn.
        mModel.getSimulationQueryModels().clear();
        mModel.getSimulationQueryModels().addAll(mModel.getAreaTrainTypeTreeModels_simulationQueryModels());
        mModel.getSimulationQueryModels().addAll(mModel.getAreaPostListModels_simulationQueryModels());
        mModel.getSimulationQueryModels().addAll(mModel.getAreaIndustryTreeModels_simulationQueryModels());
        mModel.getSimulationQueryModels().addAll(mModel.getAreaOccupationTreeModels_simulationQueryModels());
        mModel.getSimulationQueryModels().addAll(mModel.getAreaTrainLevelListModels_simulationQueryModels());
        simulationQueryAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a tap on a row. Rows of view type 3 stand for a pick made in the selection overlay,
     * and tapping one drops that pick and its row. Other rows toggle a selection within their
     * group: a set select flag counts as a new selection, a cleared one as a deselection. Every
     * path ends with a rebuild.
     */
    @Override
    public void itemClick(SimulationQueryModel simulationQueryModel) {
        if(simulationQueryModel.getViewType() == 3){
            mModel.getDialogChoiceMap().remove(simulationQueryModel.getGroupFlag() + "_map");
            mModel.getDialogChoiceMap().remove(simulationQueryModel.getGroupFlag() + "_list");
            if("行业类型".equals(simulationQueryModel.getGroupFlag())){
                mModel.getAreaIndustryTreeModels_simulationQueryModels().remove(simulationQueryModel);
            }else if("职业工种".equals(simulationQueryModel.getGroupFlag())){
                mModel.getAreaOccupationTreeModels_simulationQueryModels().remove(simulationQueryModel);
            }
        }else {
            // "培训类型" stores the raw group index, with no offset, and uses it both as the row index
            // and as the sub-type index. Replacing an earlier choice resets both maps and the
            // dependent lists, since those belong to the old sub-type.
            if (simulationQueryModel.getGroupFlag().equals("培训类型")) {
                if (simulationQueryModel.isSelectFlag()) {
                    if (mModel.getChoiceMap().containsKey("培训类型")) {
                        mModel.getAreaTrainTypeTreeModels_simulationQueryModels().get(Float.valueOf(String.valueOf(mModel.getChoiceMap().get("培训类型"))).intValue()).setSelectFlag(false);
                        mModel.choiceMapInit();
                        mModel.dialogChoiceMapInit();
                        mModel.setAreaPostListModels(null);
                        mModel.setAreaIndustryTreeModels(null);
                        mModel.setAreaOccupationTreeModels(null);
                        mModel.setAreaTrainLevelListModels(null);
                    }
                    mModel.getAreaTrainTypeTreeModels_simulationQueryModels().get(simulationQueryModel.getGroupIndex()).setSelectFlag(true);
                    mModel.choiceMapPush("培训类型", simulationQueryModel.getGroupIndex());
                    pxlx_modelUpdate(simulationQueryModel.getGroupIndex());
                } else {
                    // Deselecting falls back to the tab's own type id and clears all choices but
                    // sends no requests, so the dependent sections stay empty until a sub-type is
                    // chosen.
                    if (mModel.getChoiceMap().containsKey("培训类型")) {
                        mModel.setTrainTypeId(mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex()).getId());
                        mModel.choiceMapInit();
                        mModel.dialogChoiceMapInit();
                        mModel.setAreaPostListModels(null);
                        mModel.setAreaIndustryTreeModels(null);
                        mModel.setAreaOccupationTreeModels(null);
                        mModel.setAreaTrainLevelListModels(null);
                    }
                }
            } else if (simulationQueryModel.getGroupFlag().equals("岗位类型")) {
                // Rows sit one ahead of data: tapping groupIndex 2 marks row 3 and stores 3, and
                // lookups later subtract one. choiceMapRemove hands back the earlier stored value,
                // which is already a row index.
                AreaPostListModel areaPostListModel = mModel.getAreaPostListModels().get(simulationQueryModel.getGroupIndex());
                if (simulationQueryModel.isSelectFlag()) {
                    if (mModel.getChoiceMap().containsKey("岗位类型")) {
                        Integer selectIndex = mModel.choiceMapRemove("岗位类型");
                        if(selectIndex != null) {
                            mModel.getAreaPostListModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                    mModel.getAreaPostListModels_simulationQueryModels().get(simulationQueryModel.getGroupIndex() + 1).setSelectFlag(true);
                    mModel.choiceMapPush("岗位类型", simulationQueryModel.getGroupIndex() + 1);
                    String postId = areaPostListModel.getPostId();

                    // The chosen post decides the dependent sections. A post that hides industry
                    // drops the industry choice and list, while one related to industry reloads it
                    // filtered by the post. Occupation and train level follow the same pattern,
                    // and occupation also keeps the chosen industry when that industry relates to
                    // occupation.
                    if(areaPostListModel.isHiddenIndustry()){
                        mModel.choiceMapRemove("行业类型");
                        mModel.setAreaIndustryTreeModels(null);
                    }else if(areaPostListModel.isRelevanceIndustry()){
                        mModel.dialog_areaIndustryTreeModels_simulationQueryModels_remove();
                        mModel.areaIndustryTreeModelsInit(postId);
                    }

                    if(areaPostListModel.isRelevanceOccupation()){
                        String industryId = null;
                        if(mModel.getChoiceMap().containsKey("行业类型")){
                            int subIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("行业类型"))).intValue() - 1;
                            // The stored industry value minus one indexes the loaded industry
                            // list, e.g. a stored 1 gives the first industry.
                            AreaIndustryTreeModel areaIndustryTreeModel = mModel.getAreaIndustryTreeModels().get(subIndex);
                            if(areaIndustryTreeModel.isRelevanceOccupation()){
                                industryId = areaIndustryTreeModel.getId();
                            }
                        }
                        mModel.dialog_areaOccupationTreeModels_simulationQueryModels_remove();
                        mModel.areaOccupationTreeModelsInit(industryId ,postId);
                    }

                    if(areaPostListModel.isHiddenTrainLevel()){
                        mModel.choiceMapRemove("培训等级");
                        mModel.setAreaTrainLevelListModels(null);
                    }else if(areaPostListModel.isRelevanceTrainLevel()){
                        mModel.areaTrainLevelListModelsInit(postId);
                    }

                } else {
                    // Deselecting a post reloads the related sections with no post filter, keeping
                    // any chosen industry for the occupation request.
                    if (mModel.getChoiceMap().containsKey("岗位类型")) {
                        Integer selectIndex = mModel.choiceMapRemove("岗位类型");
                        if(selectIndex != null) {
                            mModel.getAreaPostListModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }

                    if(areaPostListModel.isHiddenIndustry()){
                        mModel.areaIndustryTreeModelsInit(null);
                    }else if(areaPostListModel.isRelevanceIndustry()){
                        mModel.dialog_areaIndustryTreeModels_simulationQueryModels_remove();
                        mModel.areaIndustryTreeModelsInit(null);
                    }

                    if(areaPostListModel.isRelevanceOccupation()){
                        String industryId = null;
                        if(mModel.getChoiceMap().containsKey("行业类型")){
                            int subIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("行业类型"))).intValue() - 1;
                            AreaIndustryTreeModel areaIndustryTreeModel = mModel.getAreaIndustryTreeModels().get(subIndex);
                            if(areaIndustryTreeModel.isRelevanceOccupation()){
                                industryId = areaIndustryTreeModel.getId();
                            }
                        }
                        mModel.dialog_areaOccupationTreeModels_simulationQueryModels_remove();
                        mModel.areaOccupationTreeModelsInit(industryId, null);
                    }

                    if(areaPostListModel.isHiddenTrainLevel()){
                        mModel.areaTrainLevelListModelsInit(null);
                    }else if(areaPostListModel.isRelevanceTrainLevel()){
                        mModel.areaTrainLevelListModelsInit(null);
                    }


                }
            } else if (simulationQueryModel.getGroupFlag().equals("行业类型")) {
                // Overlay-chosen industry rows are cleared through the view model before the list
                // choice changes.
                mModel.dialog_areaIndustryTreeModels_simulationQueryModels_remove();
                AreaIndustryTreeModel areaIndustryTreeModel = mModel.getAreaIndustryTreeModels().get(simulationQueryModel.getGroupIndex());
                if (simulationQueryModel.isSelectFlag()) {
                    if (mModel.getChoiceMap().containsKey("行业类型")) {
                        Integer selectIndex = mModel.choiceMapRemove("行业类型");
                        if(selectIndex != null){
                            mModel.getAreaIndustryTreeModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                    mModel.getAreaIndustryTreeModels_simulationQueryModels().get(simulationQueryModel.getGroupIndex() + 1).setSelectFlag(true);
                    mModel.choiceMapPush("行业类型", simulationQueryModel.getGroupIndex() + 1);
                    String industryId = areaIndustryTreeModel.getId();
                    // Only an industry related to occupation reloads occupations, combining its id
                    // with the chosen post's id when that post relates to occupation.
                    if (areaIndustryTreeModel.isRelevanceOccupation()) {
                        String postId = null;
                        if(mModel.getChoiceMap().containsKey("岗位类型")){
                            int subIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                            AreaPostListModel areaPostListModel = mModel.getAreaPostListModels().get(subIndex);
                            if(areaPostListModel.isRelevanceOccupation()){
                                postId = areaPostListModel.getPostId();
                            }
                        }

                        mModel.dialog_areaOccupationTreeModels_simulationQueryModels_remove();
                        mModel.areaOccupationTreeModelsInit(industryId, postId);
                    }
                } else {
                    if (mModel.getChoiceMap().containsKey("行业类型")) {
                        Integer selectIndex = mModel.choiceMapRemove("行业类型");
                        if(selectIndex != null) {
                            mModel.getAreaIndustryTreeModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                    // On deselection the local named industryId holds the chosen post's id and is
                    // passed in the post position, so occupations reload filtered by post only.
                    if (areaIndustryTreeModel.isRelevanceOccupation()) {
                        String industryId = null;
                        if(mModel.getChoiceMap().containsKey("岗位类型")){
                            int subIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                            AreaPostListModel areaPostListModel = mModel.getAreaPostListModels().get(subIndex);
                            if(areaPostListModel.isRelevanceOccupation()){
                                industryId = areaPostListModel.getPostId();
                            }
                        }
                        mModel.dialog_areaOccupationTreeModels_simulationQueryModels_remove();
                        mModel.areaOccupationTreeModelsInit(null, industryId);
                    }
                }
            } else if (simulationQueryModel.getGroupFlag().equals("职业工种")) {
                // Occupation choices only update selection state and stored index; nothing depends
                // on them, so no requests are made.
                mModel.dialog_areaOccupationTreeModels_simulationQueryModels_remove();
                AreaOccupationTreeModel areaOccupationTreeModel = mModel.getAreaOccupationTreeModels().get(simulationQueryModel.getGroupIndex());
                if (simulationQueryModel.isSelectFlag()) {
                    if (mModel.getChoiceMap().containsKey("职业工种")) {
                        Integer selectIndex = mModel.choiceMapRemove("职业工种");
                        if(selectIndex != null) {
                            mModel.getAreaOccupationTreeModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                    mModel.getAreaOccupationTreeModels_simulationQueryModels().get(simulationQueryModel.getGroupIndex() + 1).setSelectFlag(true);
                    mModel.choiceMapPush("职业工种", simulationQueryModel.getGroupIndex() + 1);
                } else {
                    if (mModel.getChoiceMap().containsKey("职业工种")) {
                        Integer selectIndex = mModel.choiceMapRemove("职业工种");
                        if(selectIndex != null) {
                            mModel.getAreaOccupationTreeModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                }

            } else if (simulationQueryModel.getGroupFlag().equals("培训等级")) {
                // Train level works like occupation: the stored row index is swapped or cleared,
                // with no reload.
                AreaTrainLevelListModel areaTrainLevelListModel = mModel.getAreaTrainLevelListModels().get(simulationQueryModel.getGroupIndex());
                if (simulationQueryModel.isSelectFlag()) {
                    if (mModel.getChoiceMap().containsKey("培训等级")) {
                        Integer selectIndex = mModel.choiceMapRemove("培训等级");
                        if(selectIndex != null) {
                            mModel.getAreaTrainLevelListModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                    mModel.getAreaTrainLevelListModels_simulationQueryModels().get(simulationQueryModel.getGroupIndex() + 1).setSelectFlag(true);
                    mModel.choiceMapPush("培训等级", simulationQueryModel.getGroupIndex() + 1);
                } else {
                    if (mModel.getChoiceMap().containsKey("培训等级")) {
                        Integer selectIndex = mModel.choiceMapRemove("培训等级");
                        if(selectIndex != null) {
                            mModel.getAreaTrainLevelListModels_simulationQueryModels().get(selectIndex).setSelectFlag(false);
                        }
                    }
                }
            }
        }

        updateSimulationQueryModels();
    }

    /**
     * Created in initView; updateSimulationQueryModels calls it, so list rebuilds need initView to
     * have run.
     */
    private SimulationQueryAdapter simulationQueryAdapter;

    /**
     * Adapter callback asking for the detail picker of an industry or occupation row.
     */
    @Override
    public void dialogChoice(SimulationQueryModel simulationQueryModel) {
        SimulationSelectionDialog(simulationQueryModel);
    }

    /**
     * Reset clears both choice maps and reloads the current tab. The simulation button writes the
     * filter into the intent this screen was started with and returns it: the serialized maps and
     * topIndex let a later launch restore the screen, and the chosen models are attached as
     * extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_button:
                mModel.choiceMapInit();
                mModel.dialogChoiceMapInit();
                DataUpdate(mModel.getTopIndex());
                break;
            case R.id.simulation_button:
                Intent intent = getIntent();
                Gson gson = new Gson();
                intent.putExtra("choiceMapStr",gson.toJson(mModel.getChoiceMap()));
                intent.putExtra("dialogChoiceMapStr",gson.toJson(mModel.getDialogChoiceMap()));
                intent.putExtra("topIndex",mModel.getTopIndex());
                intent.putExtra("trainTypeId",mModel.getTrainTypeId());
                // Stored values minus one give the data index, e.g. a stored post 1 attaches the
                // first loaded post. removeExtra drops any model the incoming intent still carried
                // when that section has no choice now, so stale selections are not returned.
                if(mModel.getChoiceMap().containsKey("岗位类型")) {
                    int postIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("岗位类型"))).intValue() - 1;
                    intent.putExtra("postModel",mModel.getAreaPostListModels().get(postIndex));
                }else{
                    intent.removeExtra("postModel");
                }
                // An overlay pick outranks a list choice: its choiceObject, held as a generic map,
                // is turned into the model by a Gson write-then-read round trip.
                if(mModel.getDialogChoiceMap().containsKey("行业类型" + "_map")) {
                    Map<String, Object> map = (Map<String, Object>) mModel.getDialogChoiceMap().get("行业类型" + "_map");
                    Object choiceObject = map.get("choiceObject");
                    AreaIndustryTreeModel industryTreeModel = gson.fromJson(gson.toJson(choiceObject), AreaIndustryTreeModel.class);
                    intent.putExtra("industryModel",industryTreeModel);
                }else if(mModel.getChoiceMap().containsKey("行业类型")) {
                    int industryIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("行业类型"))).intValue() - 1;
                    intent.putExtra("industryModel",mModel.getAreaIndustryTreeModels().get(industryIndex));
                }else{
                    intent.removeExtra("industryModel");
                }
                if(mModel.getDialogChoiceMap().containsKey("职业工种" + "_map")) {
                    Map<String, Object> map = (Map<String, Object>) mModel.getDialogChoiceMap().get("职业工种" + "_map");
                    Object choiceObject = map.get("choiceObject");
                    AreaOccupationTreeModel occupationTreeModel = gson.fromJson(gson.toJson(choiceObject), AreaOccupationTreeModel.class);
                    intent.putExtra("occupationModel",occupationTreeModel);
                }else if(mModel.getChoiceMap().containsKey("职业工种")) {
                    int occupationIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("职业工种"))).intValue() - 1;
                    intent.putExtra("occupationModel",mModel.getAreaOccupationTreeModels().get(occupationIndex));
                }else{
                    intent.removeExtra("occupationModel");
                }
                if(mModel.getChoiceMap().containsKey("培训等级")) {
                    int levelIndex = Float.valueOf(String.valueOf(mModel.getChoiceMap().get("培训等级"))).intValue() - 1;
                    intent.putExtra("trainLevelModel",mModel.getAreaTrainLevelListModels().get(levelIndex));
                }else{
                    intent.removeExtra("trainLevelModel");
                }
                // Returns RESULT_OK with the filled intent and closes the screen.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Only industry and occupation rows have sub-levels, and any other group returns without
     * showing anything. The tapped item's children go to the overlay. The first call builds it
     * full-screen over the root and marks it clickable so touches stop there. Later calls update
     * the same instance and tell it whether an overlay pick already exists for the group.
     */
    private void SimulationSelectionDialog(SimulationQueryModel simulationQueryModel) {
        List children = null;
        if ("行业类型".equals(simulationQueryModel.getGroupFlag())) {
            children = mModel.getAreaIndustryTreeModels().get(simulationQueryModel.getGroupIndex()).getChildren();
        } else if ("职业工种".equals(simulationQueryModel.getGroupFlag())) {
            children = mModel.getAreaOccupationTreeModels().get(simulationQueryModel.getGroupIndex()).getChildren();
        } else {
            return;
        }



        if (simulationSelectionLinear != null) {
            boolean select = mModel.getDialogChoiceMap().containsKey(simulationQueryModel.getGroupFlag() + "_map");
            simulationSelectionLinear.SimulationSelectionLinearUpdate(select, simulationQueryModel.getGroupIndex(), simulationQueryModel.getTitleName(), simulationQueryModel.getGroupFlag(), simulationQueryModel.getDataId(), mModel.getTrainTypeId(), children);
        } else {
            simulationSelectionLinear = new SimulationSelectionLinear(simulationQueryModel.getGroupIndex(), simulationQueryModel.getTitleName(), simulationQueryModel.getGroupFlag(), simulationQueryModel.getDataId(), mModel.getTrainTypeId(), this, screenWidth, screenHeight, getSupportFragmentManager(), children, this);
            simulationSelectionLinear.setClickable(true);
            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            simulationSelectionLinear.setLayoutParams(linearParam);
            mBinding.getRoot().addView(simulationSelectionLinear);
        }
    }

    /**
     * Result from the overlay, ignored when choiceName is empty or missing. Otherwise a row for
     * the pick is pushed into the matching section, and the choice map and sub-list are kept under
     * groupFlag + "_map" and "_list", the keys itemClick removes and onClick reads.
     */
    @Override
    public void choiceCallBack(String dataId, String groupFlag, int groupIndex, Map<String, Object> choiceMap, List<Map<String, Object>> subList) {
        if (choiceMap.get("choiceName") != null && !"".equals(choiceMap.get("choiceName"))) {
            if ("行业类型".equals(groupFlag)) {
                mModel.dialog_areaIndustryTreeModels_simulationQueryModels_push(groupIndex, String.valueOf(choiceMap.get("choiceName")), true);
            } else if ("职业工种".equals(groupFlag)) {
                mModel.dialog_areaOccupationTreeModels_simulationQueryModels_push(groupIndex, String.valueOf(choiceMap.get("choiceName")), true);
            }
            mModel.getDialogChoiceMap().put(groupFlag + "_map", choiceMap);
            mModel.getDialogChoiceMap().put(groupFlag + "_list", subList);
            updateSimulationQueryModels();
        }
    }

    /**
     * Re-entry counterpart of pxlx_modelUpdate: it resolves the sub-type the same way, but the
     * section requests reuse parent ids from the returned models.
     */
    final void pxlx_againEnter(int index) {
        if(mModel.getAreaTrainTypeTreeModels().size() > mModel.getTopIndex()) {
            AreaTrainTypeTreeModel areaTrainTypeTreeModel = mModel.getAreaTrainTypeTreeModels().get(mModel.getTopIndex());
            if (areaTrainTypeTreeModel.getChildren() != null && areaTrainTypeTreeModel.getChildren().size() > 0) {
                AreaTrainTypeTreeModel subModel = areaTrainTypeTreeModel.getChildren().get(index);
                mModel.setTrainTypeId(subModel.getId());
                againEnter(subModel);
            } else {
                mModel.setTrainTypeId(areaTrainTypeTreeModel.getId());
                againEnter(areaTrainTypeTreeModel);
            }
        }
    }
    /**
     * Rebuilds request parameters from the post and industry models that the simulation button put
     * into the intent, so the restored filters are requested again. Each id is used only under the
     * same hidden and relevance rules the observers apply, e.g. a post that hides industry leaves
     * postId null for the industry request.
     */
    private void againEnter(AreaTrainTypeTreeModel areaTrainTypeTreeModel){
        if (areaTrainTypeTreeModel.isShowPost()) {
            mModel.areaPostList(null,mModel.getTrainTypeId());
        }
        AreaPostListModel areaPostListModel = null;
        if(mModel.getChoiceMap().containsKey("岗位类型")){
            areaPostListModel = (AreaPostListModel) getIntent().getSerializableExtra("postModel");
        }

        if (areaTrainTypeTreeModel.isShowIndustry()) {
            String postId = null;
            if(areaPostListModel != null && !areaPostListModel.isHiddenIndustry() && areaPostListModel.isRelevanceIndustry()){
                postId = areaPostListModel.getPostId();
            }
            mModel.areaIndustryTree(postId,mModel.getTrainTypeId());
        }
        if (areaTrainTypeTreeModel.isShowOccupation()) {
            String industryId = null;
            if(mModel.getChoiceMap().containsKey("行业类型")){
                AreaIndustryTreeModel areaIndustryTreeModel = (AreaIndustryTreeModel) getIntent().getSerializableExtra("industryModel");
                if(areaIndustryTreeModel.isRelevanceOccupation()){
                    industryId = areaIndustryTreeModel.getId();
                }
            }
            String postId = null;
            if(areaPostListModel != null && areaPostListModel.isRelevanceOccupation()){
                postId = areaPostListModel.getPostId();
            }
            mModel.areaOccupationTree(industryId,postId,mModel.getTrainTypeId());
        }

        if (areaTrainTypeTreeModel.isShowTrainLevel()) {
            String postId = null;
            if(areaPostListModel != null && !areaPostListModel.isHiddenTrainLevel() && areaPostListModel.isRelevanceTrainLevel()){
                postId = areaPostListModel.getPostId();
            }
            mModel.areaTrainLevelList(postId,mModel.getTrainTypeId());
        }
    }

    /**
     * Text for the title bar.
     */
    @Override
    protected String getTilteText() {
        return "模拟考试";
    }
}
