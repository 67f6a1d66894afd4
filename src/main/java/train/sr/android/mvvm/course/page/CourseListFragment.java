/*
 * Shows a course's entries as a collapsible list of chapter, video and video-with-exam rows, plus
 * a summary of progress, rating and exam state with a bottom exam bar. initView builds a
 * MultiTypeAdapter over the list held by the CouseViewModel. The click handlers check the model's
 * current index, completion flags and course parameters before calling playVideo. playVideo moves
 * the model to the chosen entry and asks it to reload the entry list and the course detail.
 * lazyLoad observes both LiveData results, refreshing and scrolling the list and rebuilding the
 * summary and bottom bar. initView, the click handlers, playVideo and lazyLoad each print and
 * swallow any exception, leaving the view as it was.
 */
package train.sr.android.mvvm.course.page;

import android.os.Bundle;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.lorvinix.base.adapter.BaseViewHolder;
import com.lorvinix.callback.OnItemClickLisener;
import com.lorvinix.util.FastClickUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentCourseListBinding;
import train.sr.android.databinding.ItemChapterBinding;
import train.sr.android.databinding.ItemVideoBinding;
import train.sr.android.databinding.ItemVideoHasexamBinding;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.ExamInfo;
import train.sr.android.mvvm.course.model.VideoListModel;
import train.sr.android.mvvm.course.viewmodel.CouseViewModel;
import train.sr.android.mvvm.course.widget.ChapterBinder;
import train.sr.android.mvvm.course.widget.VideoBinder;
import train.sr.android.mvvm.course.widget.VideoHasExamBinder;
import train.sr.android.util.LinearTopSmoothScroller;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.callback.IExamClick;

/**
 * mModel and mBinding come from AbsLifecycleFragment, typed here as the course view model and this
 * layout's binding; needDataShare returns true to that base class.
 */
public class CourseListFragment extends AbsLifecycleFragment<CouseViewModel, FragmentCourseListBinding>{

    /**
     * Set in initView by a cast, so the host must be a CourseActivity; if it is not, the cast
     * throws and the catch leaves the list without an adapter. The exam click and playVideo use it
     * for the playback position, time updates and exam preparation.
     */
    private CourseActivity activity;
    /**
     * Built in initView over mModel.getVideoData(); the chapter toggle and the list observer call
     * notifyDataSetChanged on it after entries change.
     */
    MultiTypeAdapter multiTypeAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            activity = (CourseActivity) getActivity();
            multiTypeAdapter = new MultiTypeAdapter();
            // One item class, VideoListModel, is registered to three binders, and the class linker
            // below picks the binder for each item from its type code. The video-with-exam binder
            // takes an exam click handler rather than a row click handler.
            multiTypeAdapter.register(VideoListModel.class)
                    .to(new ChapterBinder(new onChapterClick()), new VideoBinder(new onVideoClick()),
                            new VideoHasExamBinder(new onIExamClick()))
                    .withClassLinker((i, bean) -> {
                        // Type 2 maps to VideoBinder and 3 to VideoHasExamBinder; 0 and any other
                        // code, for example 1, fall to ChapterBinder because default shares the
                        // case 0 branch.
                        switch (bean.getType()) {
                            default:
                            case 0:
                                return ChapterBinder.class;
                            case 2:
                                return VideoBinder.class;
                            case 3:
                                return VideoHasExamBinder.class;
                        }
                    });
            // The adapter gets the list the model holds at this point; the handlers below change
            // entries through the model and then call notifyDataSetChanged.
            multiTypeAdapter.setItems(mModel.getVideoData());
            // The adapter is attached last, so if any step above throws, the RecyclerView has no
            // adapter.
            mBinding.recy.setAdapter(multiTypeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }

    /**
     * Row click for plain video rows; FastClickUtil.isFastClick drops repeated taps before the
     * shared onVideoClick logic runs.
     */
    private class onVideoClick implements OnItemClickLisener<VideoListModel, ItemVideoBinding> {

        @Override
        public void itemClickLisener(VideoListModel item, ItemVideoBinding binding, BaseViewHolder<VideoListModel, ItemVideoBinding> holder) {
            if (!FastClickUtil.isFastClick()) {
                onVideoClick(item, holder);
            }
        }
    }

    /**
     * Same click path as onVideoClick, typed for rows that use the has-exam video binding.
     */
    private class onVideo2Click implements OnItemClickLisener<VideoListModel, ItemVideoHasexamBinding> {
        @Override
        public void itemClickLisener(VideoListModel item, ItemVideoHasexamBinding binding, BaseViewHolder<VideoListModel, ItemVideoHasexamBinding> holder) {
            if (!FastClickUtil.isFastClick()) {
                onVideoClick(item, holder);
            }
        }
    }

    /**
     * Decides whether a tapped video may start. If it may, playVideo gets the row's layout
     * position, which the model then takes as its current index.
     */
    private void onVideoClick(VideoListModel item, BaseViewHolder holder) {
        try {
            Log.e("JUMPING", "跳转参数是:" + PlayParameter.COURSE_JUMPING);
            // Nothing happens while PlayParameter.VIDEO_CAN_CLICK is false, while COURSE_JUMPING
            // is set, or when the tapped entry has the same kpoint id as the entry at
            // currentKpointIndex, so tapping the playing video does not restart it.
            if (PlayParameter.VIDEO_CAN_CLICK && !PlayParameter.COURSE_JUMPING && item.getKpointId() != mModel.kpointList.get(mModel.currentKpointIndex).getKpointId()) {
                // Once past the checks above, a completed entry is replayed whatever the course's
                // study-order setting.
                if (item.isCompleteState()) {
                    //已完成的课程
                    playVideo(holder.getLayoutPosition(), item);
                } else if (mModel.classDetailModel.getProjectCourseParamBO().isParaOrderStudy()) {
                    // In ordered study no entry above the current one can be chosen; for example
                    // with currentKpointIndex 5, tapping the row at position 3 only shows the
                    // toast.
                    if (holder.getLayoutPosition() < mModel.currentKpointIndex) {
                        showToast("当前视频播放模式不支持随意点击播放");
                        return;
                    }
                    // Ordered study allows only the entry the model reports as next to play, and
                    // only once the current entry is complete. A null result, a different kpoint
                    // id or an unfinished current entry all end in the same toast.
                    VideoListModel vm = mModel.getNextPlay(true);
                    if (vm != null) {
                        if (vm.getKpointId() == item.getKpointId()) {
                            if (mModel.kpointList.get(mModel.currentKpointIndex).isCompleteState()) {
                                //需要判断题目和阅读的情况
                                if (mModel.classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                                    // When the course requires papers, the entry right after the
                                    // current one is checked. If it is a type 3 entry, a row drawn
                                    // by VideoHasExamBinder, its paper must be complete before the
                                    // next video starts; a null completion flag counts as not
                                    // complete.
                                    VideoListModel videoListModel = mModel.kpointList.get(mModel.currentKpointIndex + 1);
                                    if (videoListModel.getType() == 3) {
                                        //卷子
                                        if (videoListModel.getPaperIsComplete() != null && videoListModel.getPaperIsComplete()) {
                                            playVideo(holder.getLayoutPosition(), item);
                                        } else {
                                            // The dialog names the chapter and paper still open,
                                            // and playback does not start.
                                            String str = "您还未完成《" + videoListModel.getCatalogName() + "》课的《" + videoListModel.getPaperName() + "》课后习题";
                                            PopupUtil.showOkDialog(getActivity(), str, "我知道了");
                                        }
                                    } else {
                                        playVideo(holder.getLayoutPosition(), item);
                                    }
                                } else {
                                    playVideo(holder.getLayoutPosition(), item);
                                }
                            } else {
                                showToast("当前视频播放模式不支持随意点击播放");
                            }
                        } else {
                            showToast("当前视频播放模式不支持随意点击播放");
                        }
                    } else {
                        showToast("当前视频播放模式不支持随意点击播放");
                    }
                } else {
                    // Without ordered study, any entry other than the current one plays directly.
                    playVideo(holder.getLayoutPosition(), item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chapter row click: flips the chapter's expanded flag and the flags of the rows beneath it.
     */
    private class onChapterClick implements OnItemClickLisener<VideoListModel, ItemChapterBinding> {

        @Override
        public void itemClickLisener(VideoListModel item, ItemChapterBinding binding, BaseViewHolder<VideoListModel, ItemChapterBinding> holder) {
            try {
                if (PlayParameter.VIDEO_CAN_CLICK) {
                    // The scan starts one row below the chapter and stops at the first row with
                    // the chapter's own level or with level 0. For example, a level 1 chapter at
                    // position 4, with level 2 rows at 5 and 6 and a level 1 row at 7, flips 5 and
                    // 6 and leaves 7. Each row's flag is inverted, not set to the chapter's new
                    // value.
                    item.setExpan(!item.isExpan());
                    // 切换本章节下各项的展开状态，直到同级或顶级章节为止
                    for (int i = holder.getLayoutPosition() + 1; i < mModel.getVideoData().size(); i++) {
                        VideoListModel videoListModel = (VideoListModel) mModel.getVideoData().get(i);
                        if (item.getLevel() == videoListModel.getLevel() ||
                                videoListModel.getLevel() == 0) {
                            break;
                        }
                        videoListModel.setExpan(!videoListModel.isExpan());
                    }
                    // A full refresh redraws every row, since any number of rows below the chapter
                    // may have changed.
                    multiTypeAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exam link click on a video-with-exam row, with the same fast-tap filter and playback flags
     * as video rows.
     */
    private class onIExamClick implements IExamClick {
        @Override
        public void onExamClick(VideoListModel item, ExamInfo exam, BaseViewHolder holder) {
            try {
                if (!FastClickUtil.isFastClick()) {
                    if (PlayParameter.VIDEO_CAN_CLICK && !PlayParameter.COURSE_JUMPING) {
                        // The entry one position above the exam row is checked. The exam opens if
                        // that entry is complete or if its kpoint duration equals the activity's
                        // current video position; otherwise a toast says the course is not
                        // finished.
                        if (!mModel.kpointList.get(holder.getAdapterPosition() - 1).isCompleteState() && mModel.kpointList.get(holder.getAdapterPosition() - 1).getKpointDuration() != activity.getVideoCurrentPosition()) {
                            showToast("您还未学完该课程");
                        } else {
                            // The third argument is true when that entry is at or before the
                            // current index; for example with the exam row at position 5 and
                            // currentKpointIndex 4, 4 <= 4 gives true.
                            activity.practicePrepare(item, true, holder.getAdapterPosition() - 1 <= mModel.currentKpointIndex);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Moves playback to another entry. The model requests made here return through the LiveData
     * observed in lazyLoad, which refresh the list and the summary.
     */
    private void playVideo(int position, VideoListModel treeModel) {
        try {
            // The activity updates its time and hides its seek bar before the model changes.
            // pageType is then set to 2, followed by the current index, the next-play entry and
            // the two reload requests, the list with 2 and the detail with 3.
            activity.updataTime();
            activity.hideSeekBar();
            mModel.pageType = 2;
            mModel.setCurrentKpointIndex(position);
            mModel.setNextPlayListModel(treeModel);
            mModel.getKpointList(2);
            mModel.getClassDetail(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // RecyclerView滑动到指定位置（置顶）
    final void scrollItemToTop(int position) {
        // The scroll runs through the RecyclerView's layout manager, which must already be set.
        // The position is an adapter position, such as currentKpointIndex from the list observer.
        LinearSmoothScroller linearSmoothScroller = new LinearTopSmoothScroller(getActivity());
        linearSmoothScroller.setTargetPosition(position);
        ((FragmentCourseListBinding) mBinding).recy.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Both observers use this fragment as lifecycle owner, so LiveData delivers results only while
     * the fragment is started and removes the observers when it is destroyed.
     */
    @Override
    public void lazyLoad() {
        try {
            //课程列表
            mModel.getKpointListData().observe(this, courseResData -> courseResData.handler(new BaseResChange<List<VideoListModel>>() {
                @Override
                public void onSuccess(List<VideoListModel> listModels) {
                    // The new list replaces the model's data. The adapter is then refreshed, and
                    // the row at currentKpointIndex, which playVideo set, is scrolled to the top.
                    mModel.setVideoData(listModels);
                    multiTypeAdapter.notifyDataSetChanged();
                    //滚动到当前视频
                    scrollItemToTop(mModel.currentKpointIndex);
                }
            }));

            //课程详情
            mModel.getClassDetailLiveData().observe(this, courseResData -> courseResData.handler(new BaseResChange<ClassDetailModel>() {
                @Override
                public void onSuccess(ClassDetailModel classDetailModel) {

                    //课程完成度
                    if (classDetailModel.getCompleteState() != null && classDetailModel.getCompleteState().equals("30")) {
                        // Completion label: the state string "30" shows the completed text in
                        // green; any other state, null included, shows a percentage in orange.
                        mBinding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_green));
                        mBinding.tvPercent.setText("已完成");
                    } else {
                        mBinding.tvPercent.setTextColor(ColorUtils.getColor(R.color.course_orange));
                        // A whole percentage is appended as the getter returns it. A fractional
                        // one is floored, so 45.7 shows as 45%, and 0 shows as 0%.
                        if (classDetailModel.getStudyLessonNumPercentage() != 0) {
                            if (classDetailModel.getStudyLessonNumPercentage() % 1 == 0) {
                                mBinding.tvPercent.setText(classDetailModel.getStudyLessonNumPercentage() + "%");
                            } else {
                                mBinding.tvPercent.setText((int) Math.floor(classDetailModel.getStudyLessonNumPercentage()) + "%");
                            }

                        } else {
                            mBinding.tvPercent.setText("0%");
                        }
                    }

                    //课程满意度
                    if (classDetailModel.isCommentState()) {
                        // Rating label: green completed text when commentState is true, orange
                        // not-completed text otherwise.
                        mBinding.tvEvlua.setTextColor(ColorUtils.getColor(R.color.course_green));
                        mBinding.tvEvlua.setText("已完成");
                    } else {
                        mBinding.tvEvlua.setTextColor(ColorUtils.getColor(R.color.course_orange));
                        mBinding.tvEvlua.setText("未完成");
                    }

                    //考试显示  第一个判断：是否有考试   第二个判断：是否已经考过 第三个判断：是考试全部  第四个判断：是否考过最后一次  第五个判断：是否通过  第六个判断：还能考试
                    if (classDetailModel.getCoursePaperId() != null) {
                        //有考试
                        mBinding.tvExam.setTextColor(ColorUtils.getColor(R.color.course_green));
                        // The exam label only says whether the course has a paper. The bottom bar
                        // is filled only when paperStartTime is null; otherwise this observer
                        // leaves the bar untouched.
                        mBinding.tvExam.setText("有");
                        //等于null证明的确没有考过
                        if (classDetailModel.getPaperStartTime() == null) {
                            // Exam bar for a completed course, split first by whether attempts are
                            // limited, then by whether the paper setting requires all papers.
                            if ("30".equals(classDetailModel.getCompleteState())) {
                                //考试设置了考试次数  可以参加几次考试
                                if (classDetailModel.getProjectCourseParamBO().isParaExamNumLimit()) {
                                    //是否是考试全部  可以继续考   1.当前这次考试通过，不让考了  2.当前这次考试未通过，让考了 3.如果是考试全部 没考完不让考
                                    if (classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                                        // Chances left are paraExamMaxNum minus paperNum; for
                                        // example 3 and 1 leave 2, shown as the third line. A
                                        // non-null, non-empty paperUserId means an attempt exists,
                                        // and paperIsComplete then picks passed or failed; only a
                                        // pass or a lack of chances turns the button off.
                                        if (classDetailModel.isIsPaperAll()) {
                                            //判断是否还有考试的机会
                                            if (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum() > 0) {
                                                if (classDetailModel.getPaperUserId() != null && !"".equals(classDetailModel.getPaperUserId())) {
                                                    //最后一次考试已经考过
                                                    if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                        //最后一次考试已经通过
                                                        buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                                    } else {
                                                        //最后一次考试未通过
                                                        buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                                    }
                                                } else {
                                                    //未考试  可以考试
                                                    buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                                }
                                            } else {
                                                //最大考试机会用完 站最后一次的考试结果
                                                if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                    //最后一次考试已经通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                                } else {
                                                    //最后一次考试未通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                                }
                                            }
                                        } else {
                                            // Limited attempts with papers required but not all
                                            // complete: shown as not taken, with the button off
                                            // and no click handler set.
                                            buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                        }
                                    } else {
                                        //判断是否还有考试的机会
                                        if (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum() > 0) {
                                            // Same chance and attempt logic as above, for courses
                                            // without the paper requirement.
                                            if (classDetailModel.getPaperUserId() != null && !"".equals(classDetailModel.getPaperUserId())) {
                                                //最后一次考试已经考过
                                                if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                    //最后一次考试已经通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                                } else {
                                                    //最后一次考试未通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                                }
                                            } else {
                                                //未考试  可以考试
                                                buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                            }
                                        } else {
                                            // No chances left: the last result is shown with the
                                            // button off.
                                            if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                //最后一次考试已经通过
                                                buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                            } else {
                                                //最后一次考试未通过
                                                buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                            }
                                        }
                                    }

                                } else {
                                    //考试设置了不限制次数
                                    if (classDetailModel.getProjectCourseParamBO().isParaIsPaper()) {
                                        //未考完不考
                                        if (classDetailModel.isIsPaperAll()) {
                                            //已考完
                                            if (classDetailModel.getPaperUserId() != null && !"".equals(classDetailModel.getPaperUserId())) {
                                                //最后一次考试已经考过
                                                if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                    //最后一次考试已经通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                                } else {
                                                    //最后一次考试未通过
                                                    buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                                }
                                            } else {
                                                // Unlimited attempts: no count is shown, and the
                                                // exam stays open unless the last attempt passed.
                                                buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                            }

                                        } else {
                                            // Required papers not all complete: shown as not taken
                                            // with the button off.
                                            buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                        }
                                    } else {
                                        //是否还可以继续考
                                        if (classDetailModel.getPaperUserId() != null && !"".equals(classDetailModel.getPaperUserId())) {
                                            //最后一次考试已经考过
                                            if (classDetailModel.getPaperIsComplete() != null && classDetailModel.getPaperIsComplete()) {
                                                //最后一次考试已经通过
                                                buttomLinearSet(R.mipmap.fragment_courselist_exam_success_image, "已通过", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, false, null, "");
                                            } else {
                                                //最后一次考试未通过
                                                buttomLinearSet(R.mipmap.fragment_courselist_exam_error_image, "未通过", "参加考试", "", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                            }
                                        } else {
                                            //未考试  可以考试
                                            buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "", R.mipmap.fragment_course_list_button_click, true, classDetailModel, "");
                                        }

                                    }
                                }
                            } else {
                                // Course not yet completed: the button uses the disabled
                                // background but stays enabled with a toast text. A tap then shows
                                // the reminder to finish all lessons instead of opening the exam.
                                if (classDetailModel.getProjectCourseParamBO().isParaExamNumLimit()) {
                                    buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "剩余" + (classDetailModel.getProjectCourseParamBO().getParaExamMaxNum() - classDetailModel.getPaperNum()) + "次机会", R.mipmap.fragment_course_list_button_unclick, true, null, "学完全部课程，才可以考试哦~");
                                } else {
                                    buttomLinearSet(R.mipmap.fragment_courselist_unexam_image, "未考试", "参加考试", "", R.mipmap.fragment_course_list_button_unclick, true, null, "学完全部课程，才可以考试哦~");
                                }
                            }
                        }


                    } else {
                        //无
                        mBinding.tvExam.setTextColor(ColorUtils.getColor(R.color.course_orange));
                        // No paper id: the label reads none in orange and the bottom bar is not
                        // changed.
                        mBinding.tvExam.setText("无");
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //底部行的设置

    /**
     * @param buttomLinearIcon    最右边底部图标
     * @param buttomLinearstatus  第一行
     * @param buttomLinearTitle   第二行
     * @param buttomLinearExplain 第三行
     * @param background          背景图
     * @param buttomLinearIsClick 点击事件是否开启
     * @param classDetailModel    参加考试时传入的课程详情
     * @param toastStr            为空时点击才进入考试
     */
    final void buttomLinearSet(int buttomLinearIcon, String buttomLinearstatus, String buttomLinearTitle, String buttomLinearExplain, int background, boolean buttomLinearIsClick, ClassDetailModel classDetailModel, String toastStr) {
        // Shows and fills the bottom exam bar. Callers choose the behaviour with the toast text:
        // empty opens the exam, non-empty shows that text.
        mBinding.buttomLinear.setVisibility(View.VISIBLE);
        mBinding.examStatusImage.setImageResource(buttomLinearIcon);
        mBinding.examStatus.setText(buttomLinearstatus);
        mBinding.examTitle.setText(buttomLinearTitle);
        mBinding.examDescribe.setText(buttomLinearExplain);
        //如果没有内容关闭view
        if ("".equals(buttomLinearExplain)) {
            // An empty third line centres the title and hides the description and its divider.
            mBinding.examTitle.setGravity(Gravity.CENTER);
            mBinding.examDescribe.setVisibility(View.GONE);
            mBinding.examLine.setVisibility(View.GONE);
        }
        mBinding.examLinear.setBackgroundResource(background);
        // A disabled bar gets no new listener. An enabled bar with an empty toast text opens the
        // exam through the activity; in every such call the detail passed is non-null.
        mBinding.buttomLinear.setEnabled(buttomLinearIsClick);
        if (buttomLinearIsClick) {
            mBinding.buttomLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is fetched and cast at click time, not taken from the stored
                    // field.
                    if ("".equals(toastStr)) {
                        ((CourseActivity) getActivity()).toPrepareExam(classDetailModel);
                    } else {
                        showToast(toastStr);
                    }
                }
            });
        }
    }
}
