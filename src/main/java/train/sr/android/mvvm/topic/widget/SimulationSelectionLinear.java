/*
 * Shows a bottom panel for picking a value level by level: each level is a
 * SimulationSelectionFragment page in a ViewPager, mirrored by a tab in a TabLayout whose titles
 * are tracked in titleList. A pick arrives through the itemCheck callback handed to each page and
 * is recorded in resultChoiceMap and choiceMapList. The pick is then either reported through
 * SimulationSelectionCallBack and the panel hidden, or the tab is retitled and the next level's
 * page is added. Selecting an earlier tab or page drops the later levels through againChoice.
 * Pages are kept by level in backupsFragments and re-added when a level is needed again, while the
 * panel slides in and out over 500 ms and a delayed handler message sets the whole view GONE.
 */
package train.sr.android.mvvm.topic.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.mvvm.topic.page.SimulationSelectionFragment;

public class SimulationSelectionLinear extends LinearLayout implements View.OnClickListener {
       private LinearLayout contentView;
      private ViewPager viewPager;
      private TabLayout tab_choice;
  private TextView cloice_button;
     private FragmentPagerAdapter mAdapter;
      /**
       * Title shown on a tab whose level has no pick yet; againChoice writes it back when a level
       * is reset.
       */
      private String defaultTitle = "请选择";
   private    String groupFlag,dataId,trainTypeId,titleText;
    private  int groupIndex;
      /**
       * Tab titles by level; it grows only inside the runnable posted by ChoiceDataUpdate, so it
       * can lag behind fragments and the tabs until that runnable has run.
       */
      private List<String> titleList = new ArrayList<>();
      /**
       * Pages for the levels currently shown, where list index equals level; the pager adapter
       * reads this list directly.
       */
      private List<SimulationSelectionFragment> fragments = new ArrayList<>();
   /**
    * Every page created so far, indexed by level; ChoicePageInit takes a page from here instead of
    * creating one when that level already has a page.
    */
   private     List<SimulationSelectionFragment> backupsFragments = new ArrayList<>();
     /**
      * Holds only the most recent pick, because each itemCheck overwrites the same keys; after a
      * deep selection it describes the deepest level.
      */
     private Map<String, Object> resultChoiceMap = new HashMap<>();
   /**
    * One map per level with choiceLevel, choiceIndex, choiceId and choiceName, kept by
    * choiceMapListAdd and choiceMapListRemoveByIndex.
    */
   private List<Map<String, Object>> choiceMapList = new ArrayList<>();
       private SimulationSelectionCallBack simulationSelectionCallBack;
 private int activityWidth;
    private TranslateAnimation mHiddenAction = null;
    private TranslateAnimation mShowAction = null;

    public  <T> SimulationSelectionLinear(Integer groupIndex,String titleText,String groupFlag,String dataId,String trainTypeId, Activity activity, int activityWidth, int height, FragmentManager manager,List<T> models,SimulationSelectionCallBack simulationSelectionCallBack) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.linear_simulation_choice,this,true);
        this.titleText=titleText;
        if(titleText!=null){
            TextView title=(TextView)findViewById(R.id.title);
            title.setText(this.titleText);
        }

        // groupIndex is unboxed here, so a null Integer throws before the view is set up.
        this.groupIndex=groupIndex;
        this.dataId=dataId;
        this.groupFlag =groupFlag;
        this.trainTypeId=trainTypeId;
        findViews(activityWidth,height, manager,models,simulationSelectionCallBack);

    }

    /**
     * Same setup without group data: dataId, groupFlag and trainTypeId stay null and groupIndex
     * stays 0, so reports carry those values until SimulationSelectionLinearUpdate sets them.
     */
    public  <T> SimulationSelectionLinear( String titleText, Activity activity, int activityWidth, int height, FragmentManager manager, List<T> models, SimulationSelectionCallBack simulationSelectionCallBack) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.linear_simulation_choice,this,true);
        this.titleText=titleText;
        if(titleText!=null){
            TextView title=(TextView)findViewById(R.id.title);
            title.setText(this.titleText);
        }
        findViews(activityWidth,height, manager,models,simulationSelectionCallBack);
    }


    /**
     * Overwrites the map already at list position choiceLevel, or appends a new one; an append
     * lands at the end, so position and choiceLevel agree only when levels arrive in order, e.g.
     * level 0 on an empty list goes to position 0.
     */
    private void choiceMapListAdd(int choiceLevel, int choiceIndex, String choiceId, String choiceName) {
        if (choiceLevel < choiceMapList.size()) {
            Map<String, Object> choiceMap = choiceMapList.get(choiceLevel);
            choiceMap.put("choiceLevel", choiceLevel);
            choiceMap.put("choiceIndex", choiceIndex);
            choiceMap.put("choiceId", choiceId);
            choiceMap.put("choiceName", choiceName);
        } else {
            Map<String, Object> choiceMap = new HashMap<>(5);
            choiceMap.put("choiceLevel", choiceLevel);
            choiceMap.put("choiceIndex", choiceIndex);
            choiceMap.put("choiceId", choiceId);
            choiceMap.put("choiceName", choiceName);
            choiceMapList.add(choiceMap);
        }
    }


    /**
     * Removes from the end down to index, keeping positions below it; with three entries and index
     * 1 it removes 2 then 1, and an index at or past the size removes nothing.
     */
    private void choiceMapListRemoveByIndex(int index){
        for(int i=choiceMapList.size()-1;i>=index;i--){
            choiceMapList.remove(i);
        }
    }


    /**
     * Handed to each page through setCallBack; finalChoiceFlag 1 ends the selection, and any other
     * value opens the next level with models as its data.
     */
    public interface SimulationSelectionLinearChoiceCallBack {
        public   <T>void itemCheck(int choiceLevel,int choiceIndex,String choiceId,String choiceName,T choiceObject,int finalChoiceFlag, List models);
    }

    /**
     * Showing cancels a pending hide message, so a quick hide then show does not set the whole
     * view GONE afterwards; hiding starts the slide-down and sets the whole view GONE after 500
     * ms, the animation's length.
     */
    public  void ContentViewVisibility(int visibility){
        if(visibility==View.VISIBLE) {
            handler.removeMessages(0);
            contentView.startAnimation(mShowAction);
            contentView.setVisibility(View.VISIBLE);

        }else {
            contentView.startAnimation(mHiddenAction);
            handler.sendEmptyMessageDelayed(0,500);
        }
        contentView.setVisibility(visibility);
    }

    /**
     * Resets the levels only when dataId, groupFlag or trainTypeId differs from the stored value
     * or dataRefresh is false; otherwise earlier picks stay and the panel is just shown again. The
     * three string parameters are dereferenced, so they must not be null.
     */
    public  <T> void SimulationSelectionLinearUpdate(boolean dataRefresh, Integer groupIndex,String titleText, String groupFlag,String dataId, String trainTypeId, List<T> models){
        if(!dataId.equals(this.dataId) || !groupFlag.equals(this.groupFlag) || !trainTypeId.equals(this.trainTypeId) || !dataRefresh){
            this.titleText=titleText;
            if(titleText!=null){
                TextView title=(TextView)findViewById(R.id.title);
                title.setText(this.titleText);
            }
            this.groupIndex=groupIndex;
            this.dataId=dataId;
            this.groupFlag =groupFlag;
            this.trainTypeId=trainTypeId;
            // New containers rather than clear(), so maps already passed out through
            // choiceCallBack keep their contents.
            resultChoiceMap=new HashMap<>();
            choiceMapList=new ArrayList<>();
            // Cuts back to the first level and resets its tab before that page receives the new
            // models.
            againChoice(0);
            fragments.get(0).UpdateModels(models);
        }
        setVisibility(View.VISIBLE);
        ContentViewVisibility(View.VISIBLE);
    }

    /**
     * Runs once from a constructor: sizes the panel, creates the first level's page, wires pager
     * and tabs to each other, then shows the panel.
     */
    private <T> void findViews(int activityWidth,int height, FragmentManager manager,List<T> models,SimulationSelectionCallBack simulationSelectionCallBack) {
        this.simulationSelectionCallBack=simulationSelectionCallBack;
        this.activityWidth=activityWidth;
        contentView=(LinearLayout)findViewById(R.id.contentView);
        fragments.clear();
        // The panel is half the given height and pinned to the bottom of its parent, e.g. height
        // 1600 gives an 800 px panel.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height/2);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(rlp);
        // Starts GONE; the ContentViewVisibility call at the end shows it with the slide-in
        // animation.
        contentView.setVisibility(View.GONE);
        cloice_button = (TextView) findViewById(R.id.cloice_button);
        tab_choice = (TabLayout) findViewById(R.id.tab_choice);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Runs before mAdapter exists, which is why ChoicePageInit checks mAdapter for null.
        ChoicePageInit(models,0);
        // Reads fragments live, so count and pages follow each add and remove once
        // notifyDataSetChanged is called.
        mAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
               Log.e("fragmentId", String.valueOf(fragments.get(position).getId()));
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging to the last level only syncs the tab; paging back to an earlier level
                // also discards every level after it.
                if (position == (fragments.size() - 1)) {
                    tab_choice.getTabAt(position).select();
                } else if(position<fragments.size() - 1){
                    tab_choice.getTabAt(position).select();
                    againChoice(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOffscreenPageLimit(1);
        tab_choice.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors onPageSelected: the last tab only moves the pager, an earlier tab also
                // resets that level and drops the later ones.
                if (tab.getPosition() == (fragments.size() - 1)) {
                    viewPager.setCurrentItem(tab.getPosition());
                } else if(tab.getPosition()<fragments.size() - 1) {
                    viewPager.setCurrentItem(tab.getPosition());
                    againChoice(tab.getPosition());
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.close_button).setOnClickListener(this);
        cloice_button.setOnClickListener(this);
        initAnimation();
        ContentViewVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloice_button:
                // Confirm reports the current picks even when no final level was reached, then
                // hides; close hides without reporting.
                simulationSelectionCallBack.choiceCallBack(dataId,groupFlag,groupIndex,resultChoiceMap,choiceMapList);
                ContentViewVisibility(GONE);
                break;
            case R.id.close_button:
                ContentViewVisibility(GONE);
                break;
        }
    }

    /**
     * Resets level position to the default title and cancels its pick. For the last level it trims
     * choiceMapList from position on; for an earlier level it removes titles, tabs and pages after
     * position from the end backwards, clearing each removed page's models. It indexes titleList
     * at position, so that level's title must already have been added.
     */
    private void againChoice(int position){
        titleList.set(position,defaultTitle);
        if(position==titleList.size()-1){
            choiceMapListRemoveByIndex(position);
        }else{
            for( int j=titleList.size()-1;j>position;j--){
                if(j<titleList.size()) {
                    titleList.remove(j);
                    tab_choice.removeTab(tab_choice.getTabAt(j));
                    fragments.get(j).UpdateModels(null);
                    fragments.remove(j);
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        tab_choice.getTabAt(position).setText(defaultTitle);
        fragments.get(position).choiceCancel();
    }

    /**
     * Receives a pick from a level page and records it in both result structures before finishing
     * or opening the next level.
     */
    private SimulationSelectionLinearChoiceCallBack simulationSelectionLinearChoiceCallBack =new SimulationSelectionLinearChoiceCallBack(){
        @Override
        public <T>void itemCheck(int choiceLevel,int choiceIndex,String choiceId,String choiceName,T choiceObject,int finalChoiceFlag, List models) {
            resultChoiceMap.put("dataId",dataId);
            resultChoiceMap.put("choiceId",choiceId);
            resultChoiceMap.put("choiceName",choiceName);
            resultChoiceMap.put("choiceObject",choiceObject);
            resultChoiceMap.put("groupIndex",groupIndex);
            choiceMapListAdd(choiceLevel,choiceIndex, choiceId, choiceName);
            // Flag 1 marks a leaf pick: report everything and hide; otherwise this level's tab
            // shows the pick and the page for choiceLevel + 1 is added with the returned models.
            if(finalChoiceFlag==1) {
                simulationSelectionCallBack.choiceCallBack(dataId,groupFlag,groupIndex,resultChoiceMap,choiceMapList);
                ContentViewVisibility(GONE);
            }else{
                tab_choice.getTabAt(choiceLevel).setText(choiceName);
                ChoicePageInit(models,choiceLevel+1);


            }
        }
    };

    /**
     * Adds the page for level index and its tab, reusing the page from backupsFragments when one
     * exists; a reused page already in fragments is left as is with no new tab. A new page gets
     * its models in its arguments under "models" plus the index, so the list must be Serializable,
     * and a failed cast is caught with no level added. fragments.get(index) after the append
     * assumes index equals the old size.
     */
    private void ChoicePageInit(List models, int index) {
        try {
            if (backupsFragments.size() > index) {
                if (!fragments.contains(backupsFragments.get(index))) {
                    fragments.add(backupsFragments.get(index));
                    fragments.get(index).UpdateModels(models);
                    ChoiceDataUpdate();
                }
            } else {
                SimulationSelectionFragment fragment = new SimulationSelectionFragment();
                fragment.setCallBack(simulationSelectionLinearChoiceCallBack,index);
                Bundle data = new Bundle();
                data.putSerializable("models"+index, (Serializable) models);
                fragment.setArguments(data);
                fragments.add(fragment);
                backupsFragments.add(fragment);
                ChoiceDataUpdate();
            }
            // Null during the first call from findViews, before the adapter is created.
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }
    }


    /**
     * Adds the tab at once and styles it after layout in a posted runnable, when its view exists.
     */
    private void ChoiceDataUpdate(){
        try{
            tab_choice.addTab(tab_choice.newTab().setText(defaultTitle));
            tab_choice.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reads private fields of the TabLayout and its tab views by name; if a
                        // name is not found, the exception is printed and the title entry and tab
                        // selection below are skipped too.
                        Field slidingTabIndicator = tab_choice.getClass().getDeclaredField("slidingTabIndicator");
                        slidingTabIndicator.setAccessible(true);
                        LinearLayout mTabStrip = (LinearLayout) slidingTabIndicator.get(tab_choice);
                        int  childCount = mTabStrip.getChildCount();
                        // Starts at titleList.size(), which does not yet count the new tab, so
                        // only unstyled tabs are touched; each gets at most two lines with an end
                        // ellipsis and a quarter of activityWidth, e.g. 1080 gives 270 px.
                        for (int i = titleList.size(); i < childCount ; i++) {
                            View tabView = mTabStrip.getChildAt(i);
                            Field textViewField = tabView.getClass().getDeclaredField("textView");
                            textViewField.setAccessible(true);
                            TextView  mTextView = (TextView) textViewField.get(tabView);
                            mTextView.setMaxLines(2);
                            mTextView.setEllipsize(TextUtils.TruncateAt.END);
                            //反射找到parent设置宽度
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            layoutParams.width =activityWidth/4 ;
                            tabView.setLayoutParams(layoutParams);
                            tabView.invalidate();
                        }
                        // Appending after the loop keeps titleList in step with the styled tabs;
                        // selecting the new last tab moves the pager to it through onTabSelected
                        // without resetting anything.
                        titleList.add(defaultTitle);
                        tab_choice.getTabAt(titleList.size()-1).select();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e){ e.fillInStackTrace(); }
    }

   public interface SimulationSelectionCallBack {
        public void choiceCallBack(String dataId,String groupFlag,int groupIndex, Map<String, Object> choiceMap,List<Map<String, Object>> choiceMapList);
    }

    /**
     * Both slide vertically by the panel's own height, hiding from its place down by 1.0 of it and
     * showing back up; each lasts 500 ms, the same as the hide delay.
     */
    private void initAnimation() {
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
    }
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this view; message 0 sets the whole view GONE once the hide animation has had time
     * to finish.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try{
                switch (msg.what) {
                    case 0:
                        setVisibility(View.GONE);
                        break;
                }
            }catch (Exception e){
                e.fillInStackTrace();
            }
        }
    };


}
