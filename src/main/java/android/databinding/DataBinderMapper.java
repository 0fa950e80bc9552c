/*
 * Converts between three kinds of key: a layout's resource id, the text tag found on a laid-out
 * root view, and a small integer that names a bindable property. getLayoutId turns a tag such as
 * "layout/tab_tk_0" into the matching R.layout constant. getDataBinder takes that constant and an
 * already inflated root view and returns a binding object by calling the static bind method of the
 * layout's binding class. convertBrIdToString turns a property number into its name through a
 * fixed array. The class has no instance fields, so every result depends only on the arguments,
 * and an unknown key yields 0 or null rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.AboutUsBinding;
import com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding;
import com.prisatix.smallcollege.databinding.ActivityAgreementBinding;
import com.prisatix.smallcollege.databinding.ActivityAptitudeBinding;
import com.prisatix.smallcollege.databinding.ActivityAssistantDetailBinding;
import com.prisatix.smallcollege.databinding.ActivityChangePwdBinding;
import com.prisatix.smallcollege.databinding.ActivityCollectionBinding;
import com.prisatix.smallcollege.databinding.ActivityCommProblemBinding;
import com.prisatix.smallcollege.databinding.ActivityCreditsBinding;
import com.prisatix.smallcollege.databinding.ActivityDayPracticeBinding;
import com.prisatix.smallcollege.databinding.ActivityDegreeCounseBinding;
import com.prisatix.smallcollege.databinding.ActivityEaseWrongBinding;
import com.prisatix.smallcollege.databinding.ActivityExamSelectBinding;
import com.prisatix.smallcollege.databinding.ActivityExamnewselectBinding;
import com.prisatix.smallcollege.databinding.ActivityExamzbitemselectBinding;
import com.prisatix.smallcollege.databinding.ActivityExamzbselectBinding;
import com.prisatix.smallcollege.databinding.ActivityExercisesLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityFeedBackBinding;
import com.prisatix.smallcollege.databinding.ActivityFindGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityForgotsubmitLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.databinding.ActivityGuideHorListItemBinding;
import com.prisatix.smallcollege.databinding.GuideVerListItemBinding;
import com.prisatix.smallcollege.databinding.HotTeachingBinding;
import com.prisatix.smallcollege.databinding.IndustrySelectBinding;
import com.prisatix.smallcollege.databinding.ActivityLiveDetailBinding;
import com.prisatix.smallcollege.databinding.ActivityLiveNoDetailBinding;
import com.prisatix.smallcollege.databinding.ActivityLiveRecordDetailBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityLoginsetpasswdLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityMainTabBinding;
import com.prisatix.smallcollege.databinding.ActivityMsglistBinding;
import com.prisatix.smallcollege.databinding.ActivityMsglistItemBinding;
import com.prisatix.smallcollege.databinding.ActivityMyClassBinding;
import com.prisatix.smallcollege.databinding.MyConsultingBinding;
import com.prisatix.smallcollege.databinding.ActivityMycourseBinding;
import com.prisatix.smallcollege.databinding.MyOrderBinding;
import com.prisatix.smallcollege.databinding.NoteDetailBinding;
import com.prisatix.smallcollege.databinding.OrderDetailBinding;
import com.prisatix.smallcollege.databinding.PaySuccessBinding;
import com.prisatix.smallcollege.databinding.ActivityPracticeBinding;
import com.prisatix.smallcollege.databinding.ActivityProblemLayoutBinding;
import com.prisatix.smallcollege.databinding.ProblemEndBinding;
import com.prisatix.smallcollege.databinding.QuestionsBinding;
import com.prisatix.smallcollege.databinding.ActivityQuestionlookLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityQuestionsendTwoBinding;
import com.prisatix.smallcollege.databinding.ActivityQuestionyearLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivityRegistLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivitySelectSubjectBinding;
import com.prisatix.smallcollege.databinding.ActivitySetingBinding;
import com.prisatix.smallcollege.databinding.ActivitySetpasswdLayoutBinding;
import com.prisatix.smallcollege.databinding.ActivitySheetBinding;
import com.prisatix.smallcollege.databinding.ActivityStartBinding;
import com.prisatix.smallcollege.databinding.ActivityStudyReportBinding;
import com.prisatix.smallcollege.databinding.StudyReportItemBinding;
import com.prisatix.smallcollege.databinding.SureOrderBinding;
import com.prisatix.smallcollege.databinding.TestPaperDetailBinding;
import com.prisatix.smallcollege.databinding.TkVedioDetailBinding;
import com.prisatix.smallcollege.databinding.UserAddrBinding;
import com.prisatix.smallcollege.databinding.ActivityUseraddrItemBinding;
import com.prisatix.smallcollege.databinding.ActivityUserinfoBinding;
import com.prisatix.smallcollege.databinding.ActivityUsernameBinding;
import com.prisatix.smallcollege.databinding.ActivityVipBinding;
import com.prisatix.smallcollege.databinding.VipTopicLayoutBinding;
import com.prisatix.smallcollege.databinding.WebviewActivityBinding;
import com.prisatix.smallcollege.databinding.WechatBackActivityBinding;
import com.prisatix.smallcollege.databinding.WeightListItemBinding;
import com.prisatix.smallcollege.databinding.YearTopicLayoutBinding;
import com.prisatix.smallcollege.databinding.AppToastBinding;
import com.prisatix.smallcollege.databinding.BaseTitleBinding;
import com.prisatix.smallcollege.databinding.ChapterLayoutBinding;
import com.prisatix.smallcollege.databinding.CollectionsLayoutBinding;
import com.prisatix.smallcollege.databinding.ComListviewBinding;
import com.prisatix.smallcollege.databinding.ComMylistviewBinding;
import com.prisatix.smallcollege.databinding.DetailFooterLayoutBinding;
import com.prisatix.smallcollege.databinding.DetailHeaderLayoutBinding;
import com.prisatix.smallcollege.databinding.DetailLayoutBinding;
import com.prisatix.smallcollege.databinding.DialogSexSelectBinding;
import com.prisatix.smallcollege.databinding.DialogSureBinding;
import com.prisatix.smallcollege.databinding.DialogSureSingleBinding;
import com.prisatix.smallcollege.databinding.DialogSureSingleLiveBinding;
import com.prisatix.smallcollege.databinding.DialogTitleContentBinding;
import com.prisatix.smallcollege.databinding.EmptyLayoutBinding;
import com.prisatix.smallcollege.databinding.ExamSelectItemBinding;
import com.prisatix.smallcollege.databinding.ExamSelectPopBinding;
import com.prisatix.smallcollege.databinding.ExamHomeSelectItemBinding;
import com.prisatix.smallcollege.databinding.ExamNewSelectItemBinding;
import com.prisatix.smallcollege.databinding.ExamSubjectNewChildItemBinding;
import com.prisatix.smallcollege.databinding.ExamSubjectNewSelectItemBinding;
import com.prisatix.smallcollege.databinding.ExamzbSelectItemBinding;
import com.prisatix.smallcollege.databinding.ExamzbitemselectItemBinding;
import com.prisatix.smallcollege.databinding.FooterSureOrdeBinding;
import com.prisatix.smallcollege.databinding.Guid1Binding;
import com.prisatix.smallcollege.databinding.Guid1HasBinding;
import com.prisatix.smallcollege.databinding.Guid2Binding;
import com.prisatix.smallcollege.databinding.Guid3Binding;
import com.prisatix.smallcollege.databinding.Guid4Binding;
import com.prisatix.smallcollege.databinding.HeaderShikanLayoutBinding;
import com.prisatix.smallcollege.databinding.HeaderSureOrderBinding;
import com.prisatix.smallcollege.databinding.ImagePagerItemBinding;
import com.prisatix.smallcollege.databinding.IndustrySelectHeaderBinding;
import com.prisatix.smallcollege.databinding.ItemChildIndustryBinding;
import com.prisatix.smallcollege.databinding.ItemDetailLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemEducationLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemGuideLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemIndustryBinding;
import com.prisatix.smallcollege.databinding.ItemIndustryHeaderBinding;
import com.prisatix.smallcollege.databinding.ItemMycreditsBinding;
import com.prisatix.smallcollege.databinding.ItemPagerdetailBinding;
import com.prisatix.smallcollege.databinding.ItemQuestionTwoEndBinding;
import com.prisatix.smallcollege.databinding.ItemSheepLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemSheetBinding;
import com.prisatix.smallcollege.databinding.ItemShikanBinding;
import com.prisatix.smallcollege.databinding.ItemShikanChildBinding;
import com.prisatix.smallcollege.databinding.ItemSureOrderBinding;
import com.prisatix.smallcollege.databinding.ItemTabDaypracticeLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemTkEmptyBinding;
import com.prisatix.smallcollege.databinding.ItemTkheaderGridLayoutBinding;
import com.prisatix.smallcollege.databinding.ItemUpversionBinding;
import com.prisatix.smallcollege.databinding.ItemVipExamBinding;
import com.prisatix.smallcollege.databinding.ItemVipTopicBinding;
import com.prisatix.smallcollege.databinding.ListviewHeaderBinding;
import com.prisatix.smallcollege.databinding.ChatViewHolder;
import com.prisatix.smallcollege.databinding.MyCourseBinding;
import com.prisatix.smallcollege.databinding.MyorderAllBinding;
import com.prisatix.smallcollege.databinding.NoNetworkLayoutBinding;
import com.prisatix.smallcollege.databinding.PopFindAddrBinding;
import com.prisatix.smallcollege.databinding.PopPayselectBinding;
import com.prisatix.smallcollege.databinding.PopPhotoselectBinding;
import com.prisatix.smallcollege.databinding.PopSelectaddrBinding;
import com.prisatix.smallcollege.databinding.PopShareSelectBinding;
import com.prisatix.smallcollege.databinding.ProblemItemBinding;
import com.prisatix.smallcollege.databinding.ProblemToolsPopBinding;
import com.prisatix.smallcollege.databinding.ProblemendTitleItemBinding;
import com.prisatix.smallcollege.databinding.ProblemendUpItemBinding;
import com.prisatix.smallcollege.databinding.ProgressBinding;
import com.prisatix.smallcollege.databinding.QuestionsItemBinding;
import com.prisatix.smallcollege.databinding.QuestionslookItemBinding;
import com.prisatix.smallcollege.databinding.QuestionsYearItemBinding;
import com.prisatix.smallcollege.databinding.ShikanLayoutBinding;
import com.prisatix.smallcollege.databinding.SubjectSelectItemBinding;
import com.prisatix.smallcollege.databinding.TabDaypracticeLayoutBinding;
import com.prisatix.smallcollege.databinding.TabFindBinding;
import com.prisatix.smallcollege.databinding.TabFindBottomBinding;
import com.prisatix.smallcollege.databinding.FindContentBinding;
import com.prisatix.smallcollege.databinding.FindHeaderBinding;
import com.prisatix.smallcollege.databinding.FindHeaderItemBinding;
import com.prisatix.smallcollege.databinding.FindHorListItemBinding;
import com.prisatix.smallcollege.databinding.FindTitleBinding;
import com.prisatix.smallcollege.databinding.HotClassBinding;
import com.prisatix.smallcollege.databinding.HotMyClassBinding;
import com.prisatix.smallcollege.databinding.TabHotTeachBinding;
import com.prisatix.smallcollege.databinding.HotClassItemBinding;
import com.prisatix.smallcollege.databinding.TabHotLiveBinding;
import com.prisatix.smallcollege.databinding.HotLiveItemBinding;
import com.prisatix.smallcollege.databinding.HotMyclassItemBinding;
import com.prisatix.smallcollege.databinding.TabHotRecordedBinding;
import com.prisatix.smallcollege.databinding.HotRecordedItemBinding;
import com.prisatix.smallcollege.databinding.TabLiveBinding;
import com.prisatix.smallcollege.databinding.TabMycourseItemBinding;
import com.prisatix.smallcollege.databinding.TabNotesChildItemBinding;
import com.prisatix.smallcollege.databinding.TabNotesItemBinding;
import com.prisatix.smallcollege.databinding.TabOrderAllChildItemBinding;
import com.prisatix.smallcollege.databinding.TabOrderAllItemBinding;
import com.prisatix.smallcollege.databinding.TabOwenBinding;
import com.prisatix.smallcollege.databinding.TabPracticeBinding;
import com.prisatix.smallcollege.databinding.PracticeHeadBinding;
import com.prisatix.smallcollege.databinding.ChapterItemBinding;
import com.prisatix.smallcollege.databinding.TabPracticechildItemBinding;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.databinding.TabStudyHeaderBinding;
import com.prisatix.smallcollege.databinding.TabStudymeBinding;
import com.prisatix.smallcollege.databinding.TabTkBinding;
import com.prisatix.smallcollege.databinding.TabTkGriditemBinding;
import com.prisatix.smallcollege.databinding.TabVipExamLayoutBinding;
import com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding;
import com.prisatix.smallcollege.databinding.TeachDetailLayoutBinding;
import com.prisatix.smallcollege.databinding.TeachShikanLayoutBinding;
import com.prisatix.smallcollege.databinding.TeacherDetailFooterLayoutBinding;
import com.prisatix.smallcollege.databinding.TkHorlistItemBinding;
import com.prisatix.smallcollege.databinding.TkNoteImgitemBinding;
import com.prisatix.smallcollege.databinding.TkVediolistItemBinding;
import com.prisatix.smallcollege.databinding.VipHeaderLayoutBinding;

class DataBinderMapper {
    /**
     * API level 19 held as a constant. Because the field is static final with a literal
     * initializer, code that reads it has 19 compiled in rather than reading the field at run
     * time, so changing the value also means recompiling those readers.
     */
    final static int TARGET_MIN_SDK = 19;
    /**
     * Takes no arguments and sets nothing, because the class has no instance fields. One shared
     * instance and a new instance per call give the same results.
     */
    public DataBinderMapper() {
    }

    /**
     * Finds the case whose constant equals layoutId and passes view and component unchanged to
     * that binding class's static bind. Whatever bind returns goes straight back to the caller,
     * with no caching between calls. The choice rests on layoutId alone and view is never
     * inspected, so the caller must pass the id of the layout the view was actually inflated from.
     * For example, R.layout.tab_tk leads to TabTkBinding.bind(view, component). An id with no case
     * returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants and must be distinct, so this switch compiles
        // only where the R.layout fields are static final ints, and two layouts sharing an id
        // would be a compile error. The order of the cases does not change the result. They are
        // listed alphabetically by layout name, which shows where a new entry belongs.
        switch (layoutId) {
                // The activity_ layouts come first. The binding class does not always repeat the
                // layout name: this one is AboutUsBinding, with no Activity prefix. When you wire
                // up a layout, take the class from its case here instead of building it from the
                // layout name.
                case R.layout.activity_about_us: {
                    return AboutUsBinding.bind(view, component);
                }
                case R.layout.activity_addr_addedit: {
                    return ActivityAddrAddeditBinding.bind(view, component);
                }
                case R.layout.activity_agreement: {
                    return ActivityAgreementBinding.bind(view, component);
                }
                case R.layout.activity_aptitude: {
                    return ActivityAptitudeBinding.bind(view, component);
                }
                case R.layout.activity_assistant_detail: {
                    return ActivityAssistantDetailBinding.bind(view, component);
                }
                case R.layout.activity_change_pwd: {
                    return ActivityChangePwdBinding.bind(view, component);
                }
                case R.layout.activity_collection: {
                    return ActivityCollectionBinding.bind(view, component);
                }
                case R.layout.activity_comm_problem: {
                    return ActivityCommProblemBinding.bind(view, component);
                }
                case R.layout.activity_credits: {
                    return ActivityCreditsBinding.bind(view, component);
                }
                case R.layout.activity_day_practice: {
                    return ActivityDayPracticeBinding.bind(view, component);
                }
                // The class keeps the layout's own spelling, counse, in
                // ActivityDegreeCounseBinding. Any reference to it has to use exactly that
                // identifier.
                case R.layout.activity_degree_counse: {
                    return ActivityDegreeCounseBinding.bind(view, component);
                }
                case R.layout.activity_ease_wrong: {
                    return ActivityEaseWrongBinding.bind(view, component);
                }
                case R.layout.activity_exam_select: {
                    return ActivityExamSelectBinding.bind(view, component);
                }
                case R.layout.activity_examnewselect: {
                    return ActivityExamnewselectBinding.bind(view, component);
                }
                // activity_examzbitemselect and activity_examzbselect differ only by the inner
                // item, and each has its own id and class. Passing one id with a view inflated
                // from the other layout still matches a case, but it returns the other layout's
                // binding.
                case R.layout.activity_examzbitemselect: {
                    return ActivityExamzbitemselectBinding.bind(view, component);
                }
                case R.layout.activity_examzbselect: {
                    return ActivityExamzbselectBinding.bind(view, component);
                }
                case R.layout.activity_exercises_layout: {
                    return ActivityExercisesLayoutBinding.bind(view, component);
                }
                case R.layout.activity_feed_back: {
                    return ActivityFeedBackBinding.bind(view, component);
                }
                case R.layout.activity_find_guide: {
                    return ActivityFindGuideBinding.bind(view, component);
                }
                case R.layout.activity_forgot_layout: {
                    return ActivityForgotLayoutBinding.bind(view, component);
                }
                case R.layout.activity_forgotsubmit_layout: {
                    return ActivityForgotsubmitLayoutBinding.bind(view, component);
                }
                case R.layout.activity_guide: {
                    return ActivityGuideBinding.bind(view, component);
                }
                // This neighbour keeps the Activity prefix in ActivityGuideHorListItemBinding, but
                // activity_guide_ver_list_item just below maps to GuideVerListItemBinding without
                // it. The two names are not symmetric, so use the class shown in each case.
                case R.layout.activity_guide_hor_list_item: {
                    return ActivityGuideHorListItemBinding.bind(view, component);
                }
                case R.layout.activity_guide_ver_list_item: {
                    return GuideVerListItemBinding.bind(view, component);
                }
                // activity_hot_teaching and activity_industry_select, just below, both map to
                // classes without the Activity prefix: HotTeachingBinding and
                // IndustrySelectBinding.
                case R.layout.activity_hot_teaching: {
                    return HotTeachingBinding.bind(view, component);
                }
                case R.layout.activity_industry_select: {
                    return IndustrySelectBinding.bind(view, component);
                }
                case R.layout.activity_live_detail: {
                    return ActivityLiveDetailBinding.bind(view, component);
                }
                case R.layout.activity_live_no_detail: {
                    return ActivityLiveNoDetailBinding.bind(view, component);
                }
                case R.layout.activity_live_record_detail: {
                    return ActivityLiveRecordDetailBinding.bind(view, component);
                }
                case R.layout.activity_login_layout: {
                    return ActivityLoginLayoutBinding.bind(view, component);
                }
                case R.layout.activity_loginsetpasswd_layout: {
                    return ActivityLoginsetpasswdLayoutBinding.bind(view, component);
                }
                case R.layout.activity_main_tab: {
                    return ActivityMainTabBinding.bind(view, component);
                }
                case R.layout.activity_msglist: {
                    return ActivityMsglistBinding.bind(view, component);
                }
                case R.layout.activity_msglist_item: {
                    return ActivityMsglistItemBinding.bind(view, component);
                }
                case R.layout.activity_my_class: {
                    return ActivityMyClassBinding.bind(view, component);
                }
                // activity_myconsulting maps to MyConsultingBinding and activity_myorder to
                // MyOrderBinding, both without the prefix. activity_mycourse, between them, keeps
                // it as ActivityMycourseBinding. Similar class names elsewhere in this switch
                // belong to different layouts.
                case R.layout.activity_myconsulting: {
                    return MyConsultingBinding.bind(view, component);
                }
                case R.layout.activity_mycourse: {
                    return ActivityMycourseBinding.bind(view, component);
                }
                case R.layout.activity_myorder: {
                    return MyOrderBinding.bind(view, component);
                }
                // activity_note_detail, activity_order_detail and activity_pay_success also drop
                // the prefix, binding through NoteDetailBinding, OrderDetailBinding and
                // PaySuccessBinding.
                case R.layout.activity_note_detail: {
                    return NoteDetailBinding.bind(view, component);
                }
                case R.layout.activity_order_detail: {
                    return OrderDetailBinding.bind(view, component);
                }
                case R.layout.activity_pay_success: {
                    return PaySuccessBinding.bind(view, component);
                }
                case R.layout.activity_practice: {
                    return ActivityPracticeBinding.bind(view, component);
                }
                case R.layout.activity_problem_layout: {
                    return ActivityProblemLayoutBinding.bind(view, component);
                }
                // activity_problemend binds through ProblemEndBinding, which has a capital E that
                // the layout name does not mark. The capitals in class names here are not derived
                // from the underscores in the layout name, so the class name cannot be rebuilt
                // mechanically.
                case R.layout.activity_problemend: {
                    return ProblemEndBinding.bind(view, component);
                }
                // activity_question_layout maps to QuestionsBinding, a plural with neither the
                // Activity prefix nor the Layout suffix. The activity_question... layouts that
                // follow keep the prefix, and questions_item further down has its own
                // QuestionsItemBinding.
                case R.layout.activity_question_layout: {
                    return QuestionsBinding.bind(view, component);
                }
                case R.layout.activity_questionlook_layout: {
                    return ActivityQuestionlookLayoutBinding.bind(view, component);
                }
                case R.layout.activity_questionsend_two: {
                    return ActivityQuestionsendTwoBinding.bind(view, component);
                }
                case R.layout.activity_questionyear_layout: {
                    return ActivityQuestionyearLayoutBinding.bind(view, component);
                }
                case R.layout.activity_regist_layout: {
                    return ActivityRegistLayoutBinding.bind(view, component);
                }
                case R.layout.activity_select_subject: {
                    return ActivitySelectSubjectBinding.bind(view, component);
                }
                case R.layout.activity_seting: {
                    return ActivitySetingBinding.bind(view, component);
                }
                case R.layout.activity_setpasswd_layout: {
                    return ActivitySetpasswdLayoutBinding.bind(view, component);
                }
                // activity_sheet and item_sheet, lower down, are separate layouts with separate
                // classes, ActivitySheetBinding and ItemSheetBinding.
                case R.layout.activity_sheet: {
                    return ActivitySheetBinding.bind(view, component);
                }
                case R.layout.activity_start: {
                    return ActivityStartBinding.bind(view, component);
                }
                case R.layout.activity_study_report: {
                    return ActivityStudyReportBinding.bind(view, component);
                }
                // activity_study_report_item binds to StudyReportItemBinding, while
                // activity_study_report just above keeps ActivityStudyReportBinding. The two
                // neighbours are named by different rules.
                case R.layout.activity_study_report_item: {
                    return StudyReportItemBinding.bind(view, component);
                }
                // activity_sure_order, activity_test_paper_detail and activity_tkvedio_detail map
                // to SureOrderBinding, TestPaperDetailBinding and TkVedioDetailBinding. The
                // spelling in TkVedioDetailBinding follows the layout name and must be used
                // exactly as written.
                case R.layout.activity_sure_order: {
                    return SureOrderBinding.bind(view, component);
                }
                case R.layout.activity_test_paper_detail: {
                    return TestPaperDetailBinding.bind(view, component);
                }
                case R.layout.activity_tkvedio_detail: {
                    return TkVedioDetailBinding.bind(view, component);
                }
                // activity_useraddr becomes UserAddrBinding with a capital A, yet
                // activity_useraddr_item right after stays ActivityUseraddrItemBinding with a
                // lower-case a. The two class names differ in more than the Item suffix.
                case R.layout.activity_useraddr: {
                    return UserAddrBinding.bind(view, component);
                }
                case R.layout.activity_useraddr_item: {
                    return ActivityUseraddrItemBinding.bind(view, component);
                }
                case R.layout.activity_userinfo: {
                    return ActivityUserinfoBinding.bind(view, component);
                }
                case R.layout.activity_username: {
                    return ActivityUsernameBinding.bind(view, component);
                }
                case R.layout.activity_vip: {
                    return ActivityVipBinding.bind(view, component);
                }
                // From activity_vip_topic_layout to activity_year_topic_layout, each case drops
                // the Activity prefix. Two of them move the word instead: activity_webview gives
                // WebviewActivityBinding and activity_wechat_back gives WechatBackActivityBinding,
                // with Activity at the end.
                case R.layout.activity_vip_topic_layout: {
                    return VipTopicLayoutBinding.bind(view, component);
                }
                case R.layout.activity_webview: {
                    return WebviewActivityBinding.bind(view, component);
                }
                case R.layout.activity_wechat_back: {
                    return WechatBackActivityBinding.bind(view, component);
                }
                case R.layout.activity_weight_list_item: {
                    return WeightListItemBinding.bind(view, component);
                }
                case R.layout.activity_year_topic_layout: {
                    return YearTopicLayoutBinding.bind(view, component);
                }
                // The remaining layouts, whose names begin with other prefixes, follow in the same
                // alphabetical order. For example, base_title maps to BaseTitleBinding, and
                // chapter_layout maps to ChapterLayoutBinding.
                case R.layout.app_toast: {
                    return AppToastBinding.bind(view, component);
                }
                case R.layout.base_title: {
                    return BaseTitleBinding.bind(view, component);
                }
                case R.layout.chapter_layout: {
                    return ChapterLayoutBinding.bind(view, component);
                }
                case R.layout.collections_layout: {
                    return CollectionsLayoutBinding.bind(view, component);
                }
                case R.layout.com_listview: {
                    return ComListviewBinding.bind(view, component);
                }
                case R.layout.com_mylistview: {
                    return ComMylistviewBinding.bind(view, component);
                }
                case R.layout.detail_footer_layout: {
                    return DetailFooterLayoutBinding.bind(view, component);
                }
                case R.layout.detail_header_layout: {
                    return DetailHeaderLayoutBinding.bind(view, component);
                }
                case R.layout.detail_layout: {
                    return DetailLayoutBinding.bind(view, component);
                }
                // Five dialog_ layouts sit together, each with its own class. dialog_sure,
                // dialog_sure_single and dialog_sure_single_live share a prefix, so passing the
                // wrong one of those ids still matches a case and returns a binding, only of
                // another class.
                case R.layout.dialog_sex_select: {
                    return DialogSexSelectBinding.bind(view, component);
                }
                case R.layout.dialog_sure: {
                    return DialogSureBinding.bind(view, component);
                }
                case R.layout.dialog_sure_single: {
                    return DialogSureSingleBinding.bind(view, component);
                }
                case R.layout.dialog_sure_single_live: {
                    return DialogSureSingleLiveBinding.bind(view, component);
                }
                case R.layout.dialog_title_content: {
                    return DialogTitleContentBinding.bind(view, component);
                }
                case R.layout.empty_layout: {
                    return EmptyLayoutBinding.bind(view, component);
                }
                case R.layout.exam_select_item: {
                    return ExamSelectItemBinding.bind(view, component);
                }
                case R.layout.exam_select_pop: {
                    return ExamSelectPopBinding.bind(view, component);
                }
                // examhomeselect_item maps to ExamHomeSelectItemBinding, with capitals inside what
                // the layout writes as one run. examzbitemselect_item below maps to
                // ExamzbitemselectItemBinding, with that run left in lower case. The exam layouts'
                // classes follow no single pattern.
                case R.layout.examhomeselect_item: {
                    return ExamHomeSelectItemBinding.bind(view, component);
                }
                case R.layout.examnew_select_item: {
                    return ExamNewSelectItemBinding.bind(view, component);
                }
                case R.layout.examsubjectnew_child_item: {
                    return ExamSubjectNewChildItemBinding.bind(view, component);
                }
                case R.layout.examsubjectnewselect_item: {
                    return ExamSubjectNewSelectItemBinding.bind(view, component);
                }
                case R.layout.examzb_select_item: {
                    return ExamzbSelectItemBinding.bind(view, component);
                }
                case R.layout.examzbitemselect_item: {
                    return ExamzbitemselectItemBinding.bind(view, component);
                }
                // footer_sure_orde keeps the layout's spelling in FooterSureOrdeBinding, whereas
                // header_sure_orde below maps to HeaderSureOrderBinding with the full word order.
                // The two neighbours are spelled differently.
                case R.layout.footer_sure_orde: {
                    return FooterSureOrdeBinding.bind(view, component);
                }
                // Each of the five guid_ layouts has its own class. Guid1HasBinding belongs to
                // guid_1_has, not to guid_1, so the two ids are not interchangeable.
                case R.layout.guid_1: {
                    return Guid1Binding.bind(view, component);
                }
                case R.layout.guid_1_has: {
                    return Guid1HasBinding.bind(view, component);
                }
                case R.layout.guid_2: {
                    return Guid2Binding.bind(view, component);
                }
                case R.layout.guid_3: {
                    return Guid3Binding.bind(view, component);
                }
                case R.layout.guid_4: {
                    return Guid4Binding.bind(view, component);
                }
                case R.layout.header_shikan_layout: {
                    return HeaderShikanLayoutBinding.bind(view, component);
                }
                case R.layout.header_sure_orde: {
                    return HeaderSureOrderBinding.bind(view, component);
                }
                // image_padertk_item maps to ImagePagerItemBinding, so the class name does not
                // contain the layout's spelling. This case is the only link between the two names.
                case R.layout.image_padertk_item: {
                    return ImagePagerItemBinding.bind(view, component);
                }
                case R.layout.industry_select_header: {
                    return IndustrySelectHeaderBinding.bind(view, component);
                }
                case R.layout.item_child_industry: {
                    return ItemChildIndustryBinding.bind(view, component);
                }
                case R.layout.item_detail_layout: {
                    return ItemDetailLayoutBinding.bind(view, component);
                }
                case R.layout.item_education_layout: {
                    return ItemEducationLayoutBinding.bind(view, component);
                }
                case R.layout.item_guide_layout: {
                    return ItemGuideLayoutBinding.bind(view, component);
                }
                case R.layout.item_industry: {
                    return ItemIndustryBinding.bind(view, component);
                }
                case R.layout.item_industry_header: {
                    return ItemIndustryHeaderBinding.bind(view, component);
                }
                case R.layout.item_mycredits: {
                    return ItemMycreditsBinding.bind(view, component);
                }
                case R.layout.item_pagerdetail: {
                    return ItemPagerdetailBinding.bind(view, component);
                }
                case R.layout.item_question_two_end: {
                    return ItemQuestionTwoEndBinding.bind(view, component);
                }
                // item_sheep_layout and item_sheet differ by a few letters and map to
                // ItemSheepLayoutBinding and ItemSheetBinding. Passing the id of one where the
                // other was meant still matches a case and returns the other layout's binding.
                case R.layout.item_sheep_layout: {
                    return ItemSheepLayoutBinding.bind(view, component);
                }
                case R.layout.item_sheet: {
                    return ItemSheetBinding.bind(view, component);
                }
                case R.layout.item_shikan: {
                    return ItemShikanBinding.bind(view, component);
                }
                case R.layout.item_shikan_child: {
                    return ItemShikanChildBinding.bind(view, component);
                }
                case R.layout.item_sure_order: {
                    return ItemSureOrderBinding.bind(view, component);
                }
                case R.layout.item_tab_daypractice_layout: {
                    return ItemTabDaypracticeLayoutBinding.bind(view, component);
                }
                case R.layout.item_tk_empty: {
                    return ItemTkEmptyBinding.bind(view, component);
                }
                case R.layout.item_tkheader_grid_layout: {
                    return ItemTkheaderGridLayoutBinding.bind(view, component);
                }
                case R.layout.item_upversion: {
                    return ItemUpversionBinding.bind(view, component);
                }
                // item_vip_layout binds through ItemVipExamBinding and item_year_topic_layout
                // through ItemVipTopicBinding, so neither class name matches its layout.
                // ItemVipTopicBinding belongs to the year-topic item, while
                // activity_vip_topic_layout uses VipTopicLayoutBinding above.
                case R.layout.item_vip_layout: {
                    return ItemVipExamBinding.bind(view, component);
                }
                case R.layout.item_year_topic_layout: {
                    return ItemVipTopicBinding.bind(view, component);
                }
                case R.layout.listview_header: {
                    return ListviewHeaderBinding.bind(view, component);
                }
                // live_msg_list_item binds through ChatViewHolder. This method returns
                // ViewDataBinding, so that class's bind must return ViewDataBinding or a subtype
                // for the code to compile.
                case R.layout.live_msg_list_item: {
                    return ChatViewHolder.bind(view, component);
                }
                // mycourse_classhas binds through MyCourseBinding. That class is distinct from
                // ActivityMycourseBinding for activity_mycourse and TabMycourseItemBinding for
                // tab_mycourse_item.
                case R.layout.mycourse_classhas: {
                    return MyCourseBinding.bind(view, component);
                }
                // myorder_all uses MyorderAllBinding, which is distinct from MyOrderBinding, bound
                // above for activity_myorder.
                case R.layout.myorder_all: {
                    return MyorderAllBinding.bind(view, component);
                }
                case R.layout.no_network_layout: {
                    return NoNetworkLayoutBinding.bind(view, component);
                }
                // For the five pop_ layouts, the class name is the layout name with each
                // underscore-separated part capitalised, as in pop_share_select to
                // PopShareSelectBinding. Inside those parts the letters stay as written, as in
                // PopPayselectBinding.
                case R.layout.pop_find_addr: {
                    return PopFindAddrBinding.bind(view, component);
                }
                case R.layout.pop_payselect: {
                    return PopPayselectBinding.bind(view, component);
                }
                case R.layout.pop_photoselect: {
                    return PopPhotoselectBinding.bind(view, component);
                }
                case R.layout.pop_selectaddr: {
                    return PopSelectaddrBinding.bind(view, component);
                }
                case R.layout.pop_share_select: {
                    return PopShareSelectBinding.bind(view, component);
                }
                case R.layout.problem_item: {
                    return ProblemItemBinding.bind(view, component);
                }
                case R.layout.problem_tools_pop: {
                    return ProblemToolsPopBinding.bind(view, component);
                }
                // problemend_title_item and problemend_up_item use ProblemendTitleItemBinding and
                // ProblemendUpItemBinding with a lower-case e, unlike ProblemEndBinding for
                // activity_problemend. All three are separate classes.
                case R.layout.problemend_title_item: {
                    return ProblemendTitleItemBinding.bind(view, component);
                }
                case R.layout.problemend_up_item: {
                    return ProblemendUpItemBinding.bind(view, component);
                }
                case R.layout.progress: {
                    return ProgressBinding.bind(view, component);
                }
                case R.layout.questions_item: {
                    return QuestionsItemBinding.bind(view, component);
                }
                // questionslook_item keeps its run in lower case as QuestionslookItemBinding,
                // while questionsyear_item below becomes QuestionsYearItemBinding with a capital
                // Y.
                case R.layout.questionslook_item: {
                    return QuestionslookItemBinding.bind(view, component);
                }
                case R.layout.questionsyear_item: {
                    return QuestionsYearItemBinding.bind(view, component);
                }
                // shikan_layout, header_shikan_layout, teach_shikan_layout, item_shikan and
                // item_shikan_child are five separate layouts. Each has its own class, and this
                // switch shares none of them between the layouts.
                case R.layout.shikan_layout: {
                    return ShikanLayoutBinding.bind(view, component);
                }
                case R.layout.subject_select_item: {
                    return SubjectSelectItemBinding.bind(view, component);
                }
                case R.layout.tab_daypractice_layout: {
                    return TabDaypracticeLayoutBinding.bind(view, component);
                }
                // Among the tab_find layouts, the first two keep the prefix as TabFindBinding and
                // TabFindBottomBinding. The rest drop it: FindContentBinding, FindHeaderBinding,
                // FindHeaderItemBinding, FindHorListItemBinding and FindTitleBinding.
                case R.layout.tab_find: {
                    return TabFindBinding.bind(view, component);
                }
                case R.layout.tab_find_bottom: {
                    return TabFindBottomBinding.bind(view, component);
                }
                case R.layout.tab_find_content: {
                    return FindContentBinding.bind(view, component);
                }
                case R.layout.tab_find_header: {
                    return FindHeaderBinding.bind(view, component);
                }
                case R.layout.tab_find_header_item: {
                    return FindHeaderItemBinding.bind(view, component);
                }
                case R.layout.tab_find_horlistitem: {
                    return FindHorListItemBinding.bind(view, component);
                }
                case R.layout.tab_find_title: {
                    return FindTitleBinding.bind(view, component);
                }
                // tab_hot_class, tab_hot_myclass and the four tab_hot..._item layouts drop the Tab
                // prefix. tab_hot_teach_layout, tab_hotlive and tab_hotrecorded keep it, and
                // tab_hot_teach_layout also loses its Layout suffix. HotMyClassBinding has a
                // capital C, but HotMyclassItemBinding does not.
                case R.layout.tab_hot_class: {
                    return HotClassBinding.bind(view, component);
                }
                case R.layout.tab_hot_myclass: {
                    return HotMyClassBinding.bind(view, component);
                }
                case R.layout.tab_hot_teach_layout: {
                    return TabHotTeachBinding.bind(view, component);
                }
                case R.layout.tab_hotclass_item: {
                    return HotClassItemBinding.bind(view, component);
                }
                case R.layout.tab_hotlive: {
                    return TabHotLiveBinding.bind(view, component);
                }
                case R.layout.tab_hotlive_item: {
                    return HotLiveItemBinding.bind(view, component);
                }
                case R.layout.tab_hotmyclass_item: {
                    return HotMyclassItemBinding.bind(view, component);
                }
                case R.layout.tab_hotrecorded: {
                    return TabHotRecordedBinding.bind(view, component);
                }
                case R.layout.tab_hotrecorded_item: {
                    return HotRecordedItemBinding.bind(view, component);
                }
                case R.layout.tab_live: {
                    return TabLiveBinding.bind(view, component);
                }
                case R.layout.tab_mycourse_item: {
                    return TabMycourseItemBinding.bind(view, component);
                }
                case R.layout.tab_notes_child_item: {
                    return TabNotesChildItemBinding.bind(view, component);
                }
                case R.layout.tab_notes_item: {
                    return TabNotesItemBinding.bind(view, component);
                }
                // Both orderall layouts bind to classes that write AllChild and All with capitals
                // the layout names do not mark: TabOrderAllChildItemBinding and
                // TabOrderAllItemBinding.
                case R.layout.tab_orderall_child_item: {
                    return TabOrderAllChildItemBinding.bind(view, component);
                }
                case R.layout.tab_orderall_item: {
                    return TabOrderAllItemBinding.bind(view, component);
                }
                case R.layout.tab_owen: {
                    return TabOwenBinding.bind(view, component);
                }
                case R.layout.tab_practice: {
                    return TabPracticeBinding.bind(view, component);
                }
                // tab_practice_head binds to PracticeHeadBinding, and tab_practice_item binds to
                // ChapterItemBinding, a name that shares no word with its layout. chapter_layout,
                // above, uses ChapterLayoutBinding, a separate class, while tab_practicechild_item
                // keeps TabPracticechildItemBinding.
                case R.layout.tab_practice_head: {
                    return PracticeHeadBinding.bind(view, component);
                }
                case R.layout.tab_practice_item: {
                    return ChapterItemBinding.bind(view, component);
                }
                case R.layout.tab_practicechild_item: {
                    return TabPracticechildItemBinding.bind(view, component);
                }
                case R.layout.tab_study: {
                    return TabStudyBinding.bind(view, component);
                }
                case R.layout.tab_study_header: {
                    return TabStudyHeaderBinding.bind(view, component);
                }
                case R.layout.tab_studyme: {
                    return TabStudymeBinding.bind(view, component);
                }
                case R.layout.tab_tk: {
                    return TabTkBinding.bind(view, component);
                }
                case R.layout.tab_tk_griditem: {
                    return TabTkGriditemBinding.bind(view, component);
                }
                case R.layout.tab_vip_exam_layout: {
                    return TabVipExamLayoutBinding.bind(view, component);
                }
                // tab_vip_test has no layout suffix but binds to TabVipTestLayoutBinding, the
                // reverse of tab_hot_teach_layout, which has the suffix and loses it.
                case R.layout.tab_vip_test: {
                    return TabVipTestLayoutBinding.bind(view, component);
                }
                case R.layout.teach_detail_layout: {
                    return TeachDetailLayoutBinding.bind(view, component);
                }
                case R.layout.teach_shikan_layout: {
                    return TeachShikanLayoutBinding.bind(view, component);
                }
                case R.layout.teacher_detail_footer_layout: {
                    return TeacherDetailFooterLayoutBinding.bind(view, component);
                }
                // The three tk_ layouts map to their names in camel case: TkHorlistItemBinding,
                // TkNoteImgitemBinding and TkVediolistItemBinding.
                case R.layout.tk_horlist_item: {
                    return TkHorlistItemBinding.bind(view, component);
                }
                case R.layout.tk_note_imgitem: {
                    return TkNoteImgitemBinding.bind(view, component);
                }
                case R.layout.tk_vediolist_item: {
                    return TkVediolistItemBinding.bind(view, component);
                }
                // vip_header_layout is last in name order. A layout id that has no case anywhere
                // in this switch ends up at the null return below.
                case R.layout.vip_header_layout: {
                    return VipHeaderLayoutBinding.bind(view, component);
                }
        }
        // Reached for any layoutId without a case, including 0, which getLayoutId returns for a
        // null or unknown tag. Passing getLayoutId's result straight in therefore gives null for
        // an unrecognised tag, not an exception.
        return null;
    }

    /**
     * Variant that takes an array of views instead of a single root. It returns null whatever
     * component, view and layoutId are, so a caller on this path must handle a null result.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
            return null;
    }

    /**
     * Reads a tag of the form layout/ + layout name + _0 and returns that layout's R.layout
     * constant. A null tag, or any string not listed, returns 0. Matching is exact and
     * case-sensitive: "layout/tab_tk_0" gives R.layout.tab_tk, but "layout/tab_tk_1",
     * "Layout/tab_tk_0" and "layout/tab_tk" all give 0.
     */
    int getLayoutId(String tag) {
        // A switch on a String calls hashCode on it, so a null tag would throw
        // NullPointerException. This check gives a missing tag the same 0 as an unknown one.
        if (tag == null) {
            return 0;
        }
        // The order of these cases does not matter, because a string switch selects by hash and
        // then by equals. Each string can appear only once, since duplicate labels do not compile.
        switch (tag) {
            // Each string here starts with layout/ and ends with _0. A tag that wraps a layout
            // name in anything else, such as another suffix number or folder prefix, falls to the
            // default.
            case "layout/vip_header_layout_0":
                return R.layout.vip_header_layout;
            case "layout/tab_practice_0":
                return R.layout.tab_practice;
            case "layout/tab_find_horlistitem_0":
                return R.layout.tab_find_horlistitem;
            case "layout/item_sheet_0":
                return R.layout.item_sheet;
            case "layout/pop_find_addr_0":
                return R.layout.pop_find_addr;
            case "layout/examnew_select_item_0":
                return R.layout.examnew_select_item;
            case "layout/teach_detail_layout_0":
                return R.layout.teach_detail_layout;
            case "layout/questionslook_item_0":
                return R.layout.questionslook_item;
            case "layout/activity_exam_select_0":
                return R.layout.activity_exam_select;
            case "layout/activity_forgotsubmit_layout_0":
                return R.layout.activity_forgotsubmit_layout;
            case "layout/item_child_industry_0":
                return R.layout.item_child_industry;
            case "layout/problem_item_0":
                return R.layout.problem_item;
            // This tag leads to R.layout.live_msg_list_item, which getDataBinder turns into a
            // ChatViewHolder. The tag text does not name the binding class, so only the id switch
            // decides which class is used.
            case "layout/live_msg_list_item_0":
                return R.layout.live_msg_list_item;
            case "layout/tab_hotclass_item_0":
                return R.layout.tab_hotclass_item;
            case "layout/activity_vip_0":
                return R.layout.activity_vip;
            case "layout/tab_hot_myclass_0":
                return R.layout.tab_hot_myclass;
            case "layout/questions_item_0":
                return R.layout.questions_item;
            case "layout/activity_problemend_0":
                return R.layout.activity_problemend;
            case "layout/tab_find_header_item_0":
                return R.layout.tab_find_header_item;
            case "layout/item_tk_empty_0":
                return R.layout.item_tk_empty;
            case "layout/industry_select_header_0":
                return R.layout.industry_select_header;
            case "layout/activity_pay_success_0":
                return R.layout.activity_pay_success;
            case "layout/item_detail_layout_0":
                return R.layout.item_detail_layout;
            case "layout/item_tab_daypractice_layout_0":
                return R.layout.item_tab_daypractice_layout;
            case "layout/examzbitemselect_item_0":
                return R.layout.examzbitemselect_item;
            case "layout/activity_forgot_layout_0":
                return R.layout.activity_forgot_layout;
            case "layout/tab_study_0":
                return R.layout.tab_study;
            case "layout/tab_practice_head_0":
                return R.layout.tab_practice_head;
            case "layout/com_listview_0":
                return R.layout.com_listview;
            case "layout/tab_tk_griditem_0":
                return R.layout.tab_tk_griditem;
            case "layout/tab_find_0":
                return R.layout.tab_find;
            case "layout/tab_practice_item_0":
                return R.layout.tab_practice_item;
            case "layout/activity_loginsetpasswd_layout_0":
                return R.layout.activity_loginsetpasswd_layout;
            case "layout/tab_hotrecorded_0":
                return R.layout.tab_hotrecorded;
            case "layout/tab_notes_child_item_0":
                return R.layout.tab_notes_child_item;
            case "layout/progress_0":
                return R.layout.progress;
            case "layout/activity_my_class_0":
                return R.layout.activity_my_class;
            case "layout/tab_live_0":
                return R.layout.tab_live;
            case "layout/tab_owen_0":
                return R.layout.tab_owen;
            case "layout/examsubjectnewselect_item_0":
                return R.layout.examsubjectnewselect_item;
            case "layout/activity_guide_hor_list_item_0":
                return R.layout.activity_guide_hor_list_item;
            case "layout/item_shikan_0":
                return R.layout.item_shikan;
            case "layout/empty_layout_0":
                return R.layout.empty_layout;
            case "layout/teach_shikan_layout_0":
                return R.layout.teach_shikan_layout;
            case "layout/tab_hot_class_0":
                return R.layout.tab_hot_class;
            case "layout/detail_header_layout_0":
                return R.layout.detail_header_layout;
            case "layout/item_guide_layout_0":
                return R.layout.item_guide_layout;
            case "layout/tab_hot_teach_layout_0":
                return R.layout.tab_hot_teach_layout;
            case "layout/tab_hotlive_item_0":
                return R.layout.tab_hotlive_item;
            case "layout/activity_problem_layout_0":
                return R.layout.activity_problem_layout;
            case "layout/tab_vip_exam_layout_0":
                return R.layout.tab_vip_exam_layout;
            case "layout/activity_vip_topic_layout_0":
                return R.layout.activity_vip_topic_layout;
            case "layout/tab_notes_item_0":
                return R.layout.tab_notes_item;
            case "layout/teacher_detail_footer_layout_0":
                return R.layout.teacher_detail_footer_layout;
            case "layout/activity_msglist_item_0":
                return R.layout.activity_msglist_item;
            // The tag keeps the full layout name, activity_guide_ver_list_item, even though its
            // binding class, GuideVerListItemBinding, drops the activity part. Tags follow layout
            // names, not class names.
            case "layout/activity_guide_ver_list_item_0":
                return R.layout.activity_guide_ver_list_item;
            case "layout/item_upversion_0":
                return R.layout.item_upversion;
            case "layout/item_education_layout_0":
                return R.layout.item_education_layout;
            case "layout/activity_live_record_detail_0":
                return R.layout.activity_live_record_detail;
            case "layout/activity_sure_order_0":
                return R.layout.activity_sure_order;
            case "layout/tab_study_header_0":
                return R.layout.tab_study_header;
            case "layout/activity_aptitude_0":
                return R.layout.activity_aptitude;
            case "layout/activity_change_pwd_0":
                return R.layout.activity_change_pwd;
            case "layout/dialog_sex_select_0":
                return R.layout.dialog_sex_select;
            case "layout/activity_mycourse_0":
                return R.layout.activity_mycourse;
            case "layout/activity_setpasswd_layout_0":
                return R.layout.activity_setpasswd_layout;
            case "layout/activity_questionlook_layout_0":
                return R.layout.activity_questionlook_layout;
            case "layout/activity_exercises_layout_0":
                return R.layout.activity_exercises_layout;
            case "layout/chapter_layout_0":
                return R.layout.chapter_layout;
            case "layout/activity_study_report_item_0":
                return R.layout.activity_study_report_item;
            case "layout/activity_guide_0":
                return R.layout.activity_guide;
            case "layout/activity_year_topic_layout_0":
                return R.layout.activity_year_topic_layout;
            case "layout/activity_login_layout_0":
                return R.layout.activity_login_layout;
            case "layout/tab_find_bottom_0":
                return R.layout.tab_find_bottom;
            case "layout/guid_1_has_0":
                return R.layout.guid_1_has;
            case "layout/header_shikan_layout_0":
                return R.layout.header_shikan_layout;
            case "layout/tab_studyme_0":
                return R.layout.tab_studyme;
            case "layout/activity_myconsulting_0":
                return R.layout.activity_myconsulting;
            case "layout/tk_vediolist_item_0":
                return R.layout.tk_vediolist_item;
            case "layout/activity_study_report_0":
                return R.layout.activity_study_report;
            case "layout/activity_assistant_detail_0":
                return R.layout.activity_assistant_detail;
            case "layout/listview_header_0":
                return R.layout.listview_header;
            case "layout/tab_find_title_0":
                return R.layout.tab_find_title;
            case "layout/detail_layout_0":
                return R.layout.detail_layout;
            case "layout/activity_hot_teaching_0":
                return R.layout.activity_hot_teaching;
            case "layout/tab_practicechild_item_0":
                return R.layout.tab_practicechild_item;
            case "layout/problem_tools_pop_0":
                return R.layout.problem_tools_pop;
            case "layout/footer_sure_orde_0":
                return R.layout.footer_sure_orde;
            case "layout/activity_note_detail_0":
                return R.layout.activity_note_detail;
            case "layout/item_industry_header_0":
                return R.layout.item_industry_header;
            case "layout/pop_selectaddr_0":
                return R.layout.pop_selectaddr;
            case "layout/activity_useraddr_item_0":
                return R.layout.activity_useraddr_item;
            case "layout/activity_examzbselect_0":
                return R.layout.activity_examzbselect;
            case "layout/activity_main_tab_0":
                return R.layout.activity_main_tab;
            case "layout/item_sure_order_0":
                return R.layout.item_sure_order;
            case "layout/activity_feed_back_0":
                return R.layout.activity_feed_back;
            case "layout/dialog_sure_0":
                return R.layout.dialog_sure;
            case "layout/item_question_two_end_0":
                return R.layout.item_question_two_end;
            case "layout/pop_photoselect_0":
                return R.layout.pop_photoselect;
            case "layout/activity_msglist_0":
                return R.layout.activity_msglist;
            case "layout/activity_seting_0":
                return R.layout.activity_seting;
            case "layout/activity_industry_select_0":
                return R.layout.activity_industry_select;
            case "layout/tab_daypractice_layout_0":
                return R.layout.tab_daypractice_layout;
            case "layout/activity_examzbitemselect_0":
                return R.layout.activity_examzbitemselect;
            case "layout/exam_select_item_0":
                return R.layout.exam_select_item;
            case "layout/dialog_sure_single_live_0":
                return R.layout.dialog_sure_single_live;
            case "layout/activity_examnewselect_0":
                return R.layout.activity_examnewselect;
            case "layout/item_pagerdetail_0":
                return R.layout.item_pagerdetail;
            case "layout/activity_live_detail_0":
                return R.layout.activity_live_detail;
            case "layout/activity_regist_layout_0":
                return R.layout.activity_regist_layout;
            case "layout/tk_note_imgitem_0":
                return R.layout.tk_note_imgitem;
            case "layout/tab_find_header_0":
                return R.layout.tab_find_header;
            case "layout/collections_layout_0":
                return R.layout.collections_layout;
            // item_year_topic_layout_0 resolves to the layout that getDataBinder binds with
            // ItemVipTopicBinding, so the tag lookup and the class lookup for this layout use
            // unrelated words.
            case "layout/item_year_topic_layout_0":
                return R.layout.item_year_topic_layout;
            case "layout/activity_question_layout_0":
                return R.layout.activity_question_layout;
            case "layout/guid_1_0":
                return R.layout.guid_1;
            case "layout/guid_2_0":
                return R.layout.guid_2;
            case "layout/guid_3_0":
                return R.layout.guid_3;
            case "layout/guid_4_0":
                return R.layout.guid_4;
            case "layout/base_title_0":
                return R.layout.base_title;
            case "layout/activity_collection_0":
                return R.layout.activity_collection;
            case "layout/app_toast_0":
                return R.layout.app_toast;
            case "layout/item_sheep_layout_0":
                return R.layout.item_sheep_layout;
            case "layout/activity_comm_problem_0":
                return R.layout.activity_comm_problem;
            case "layout/activity_about_us_0":
                return R.layout.activity_about_us;
            case "layout/activity_addr_addedit_0":
                return R.layout.activity_addr_addedit;
            case "layout/item_shikan_child_0":
                return R.layout.item_shikan_child;
            case "layout/examhomeselect_item_0":
                return R.layout.examhomeselect_item;
            case "layout/shikan_layout_0":
                return R.layout.shikan_layout;
            case "layout/item_vip_layout_0":
                return R.layout.item_vip_layout;
            case "layout/item_industry_0":
                return R.layout.item_industry;
            case "layout/problemend_title_item_0":
                return R.layout.problemend_title_item;
            case "layout/activity_myorder_0":
                return R.layout.activity_myorder;
            case "layout/activity_questionyear_layout_0":
                return R.layout.activity_questionyear_layout;
            case "layout/examzb_select_item_0":
                return R.layout.examzb_select_item;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/examsubjectnew_child_item_0":
                return R.layout.examsubjectnew_child_item;
            case "layout/tab_vip_test_0":
                return R.layout.tab_vip_test;
            case "layout/tab_find_content_0":
                return R.layout.tab_find_content;
            case "layout/item_mycredits_0":
                return R.layout.item_mycredits;
            case "layout/activity_degree_counse_0":
                return R.layout.activity_degree_counse;
            case "layout/tab_tk_0":
                return R.layout.tab_tk;
            case "layout/tab_hotmyclass_item_0":
                return R.layout.tab_hotmyclass_item;
            case "layout/activity_weight_list_item_0":
                return R.layout.activity_weight_list_item;
            case "layout/questionsyear_item_0":
                return R.layout.questionsyear_item;
            case "layout/activity_test_paper_detail_0":
                return R.layout.activity_test_paper_detail;
            // The tag must keep the layout's own spelling, padertk, to match. The class that
            // getDataBinder then uses for it is ImagePagerItemBinding.
            case "layout/image_padertk_item_0":
                return R.layout.image_padertk_item;
            case "layout/activity_sheet_0":
                return R.layout.activity_sheet;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/mycourse_classhas_0":
                return R.layout.mycourse_classhas;
            case "layout/activity_agreement_0":
                return R.layout.activity_agreement;
            case "layout/item_tkheader_grid_layout_0":
                return R.layout.item_tkheader_grid_layout;
            case "layout/activity_useraddr_0":
                return R.layout.activity_useraddr;
            case "layout/subject_select_item_0":
                return R.layout.subject_select_item;
            case "layout/com_mylistview_0":
                return R.layout.com_mylistview;
            case "layout/pop_share_select_0":
                return R.layout.pop_share_select;
            case "layout/activity_questionsend_two_0":
                return R.layout.activity_questionsend_two;
            case "layout/activity_tkvedio_detail_0":
                return R.layout.activity_tkvedio_detail;
            case "layout/activity_live_no_detail_0":
                return R.layout.activity_live_no_detail;
            case "layout/problemend_up_item_0":
                return R.layout.problemend_up_item;
            case "layout/dialog_sure_single_0":
                return R.layout.dialog_sure_single;
            case "layout/dialog_title_content_0":
                return R.layout.dialog_title_content;
            case "layout/activity_day_practice_0":
                return R.layout.activity_day_practice;
            case "layout/tab_hotrecorded_item_0":
                return R.layout.tab_hotrecorded_item;
            case "layout/activity_practice_0":
                return R.layout.activity_practice;
            case "layout/activity_userinfo_0":
                return R.layout.activity_userinfo;
            case "layout/activity_start_0":
                return R.layout.activity_start;
            case "layout/activity_wechat_back_0":
                return R.layout.activity_wechat_back;
            case "layout/tab_orderall_child_item_0":
                return R.layout.tab_orderall_child_item;
            case "layout/tk_horlist_item_0":
                return R.layout.tk_horlist_item;
            case "layout/tab_hotlive_0":
                return R.layout.tab_hotlive;
            case "layout/detail_footer_layout_0":
                return R.layout.detail_footer_layout;
            case "layout/activity_username_0":
                return R.layout.activity_username;
            case "layout/activity_ease_wrong_0":
                return R.layout.activity_ease_wrong;
            case "layout/myorder_all_0":
                return R.layout.myorder_all;
            case "layout/exam_select_pop_0":
                return R.layout.exam_select_pop;
            case "layout/no_network_layout_0":
                return R.layout.no_network_layout;
            case "layout/tab_orderall_item_0":
                return R.layout.tab_orderall_item;
            case "layout/activity_credits_0":
                return R.layout.activity_credits;
            case "layout/activity_select_subject_0":
                return R.layout.activity_select_subject;
            case "layout/header_sure_orde_0":
                return R.layout.header_sure_orde;
            case "layout/tab_mycourse_item_0":
                return R.layout.tab_mycourse_item;
            case "layout/pop_payselect_0":
                return R.layout.pop_payselect;
            case "layout/activity_find_guide_0":
                return R.layout.activity_find_guide;
            // An unlisted tag breaks out here instead of returning inside the switch, so it
            // reaches the same 0 as a null tag.
            default:
                break;
        }
        // 0 serves as "not found" because it is not a valid Android resource id. getDataBinder has
        // no case for it either, so passing it on yields null.
        return 0;
    }

	/**
	 * Turns a property number into its name by indexing sKeys directly: 0 gives "_all", 7 gives
	 * "model" and 17 gives "vm". The array holds 18 names, so any id below 0 or at 18 and above
	 * returns null instead of throwing ArrayIndexOutOfBoundsException.
	 */
	String convertBrIdToString(int id) {
		// Reading InnerBrLookup.sKeys here is the first use of that nested class, which makes the
		// JVM initialize it and build the array once; later calls reuse it. Because of ||, the
		// length test runs only for non-negative ids, and both bounds are needed because an array
		// rejects negative indexes and an index equal to its length alike.
		if (id < 0 || id >= InnerBrLookup.sKeys.length) {
		    return null;
		}
		// The id is used directly as the index, so the name returned depends only on its position
		// in sKeys. Nothing is searched or copied, and the same String object comes back on each
		// call for a given id.
		return InnerBrLookup.sKeys[id];
	}

    /**
     * This nested holder keeps the name table out of DataBinderMapper's own initialization. The
     * array is created when convertBrIdToString first reads it, not when the mapper class loads.
     */
    private static class InnerBrLookup {
        /**
         * A name's position in this array is its property number: "_all" is 0 and the others
         * follow in alphabetical order. Inserting or removing a name moves every later name to a
         * new number, so any code holding those numbers has to change with it. Names such as
         * baseTilte are looked up only by position, so their spelling has no effect here.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"adapter"
            ,"allNum"
            ,"baseTilte"
            ,"code"
            ,"codeSend"
            ,"isShowEdit"
            ,"model"
            ,"num"
            ,"passWd"
            ,"phone"
            ,"productName"
            ,"rePassWd"
            ,"select"
            ,"teacherName"
            ,"title"
            ,"verCode"
            ,"vm"
        };
    }
}
