/*
 * Shows one exam question per pager page and records the user's answers page by page. Question
 * text, material and options are drawn as rich text, while short-answer ("SAQ") questions show an
 * analysis section instead of tappable options. resetSheet must fill the per-position maps and the
 * sheetItems list before any page binds, because bindItem reads those entries by position. Each
 * option tap goes through clicks, which updates the selection string; checkAnswer then grades it,
 * writes the status into sheetItems and sends it with submitExercise. When a page is bound again,
 * reSetABCD re-highlights its options from optionSelect.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.QuestionsYearItemBinding;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.model.QuestionBean;
import com.prisatix.smallcollege.home.request.UserExerciseBody;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsYearAdpater extends CommPagerBindAdapter<QuestionBean, QuestionsYearItemBinding> {

    private LayoutInflater inflater;
    /**
     * One entry per question, in index order; status -1 means unanswered, 0 correct and 1 wrong,
     * the last two written by checkAnswer. getSheetItems returns this same list, so callers see
     * later updates.
     */
    public List<PaperStatus> sheetItems = new ArrayList<>();//答题卡
    /**
     * Shared by all pages and rewritten on every bind by initSetBCDE; only indexes 0 to 6 get a
     * letter.
     */
    public Map<Integer, String> optionGet = new HashMap<>();//界面上的ABCD   1234
    /**
     * Holds 1-based option numbers per position. A single choice stores one number with no
     * separator, e.g. "3". Multiple choice appends "n," in tap order, e.g. "3,1,". An empty string
     * means nothing is selected.
     */
    public Map<Integer, String> optionSelect = new HashMap<>();//当前选中的顺序   ----??? 2,3,1,
    /**
     * Set to true by checkAnswer once at least one selected number is parsed, and back to false
     * when everything is deselected.
     */
    public Map<Integer, Boolean> anwerState = new HashMap<>();//答题状态
    /**
     * Letter badges for each position, in option order, so index fA is option number fA + 1;
     * cleared and refilled on every bind so it always holds the latest inflated views.
     */
    private Map<Integer, List<TextView>> selLeftLen = new HashMap<>();//界面上的ABCD---点的集合
    /**
     * Option-content views for each position, kept in the same order as selLeftLen.
     */
    private Map<Integer, List<TextView>> selLen = new HashMap<>();//界面上的ABCD---答案的集合
    public String subjectCode;
    public String paperCode;
    /**
     * Result of the last grading, reused as both the sheet status and the status sent to the
     * server.
     */
    private int flag = -1;//当前状态   0=对   1=错
    private String splitFlag=",";
    /**
     * Becomes true once any answer has been submitted; nothing in this class sets it back.
     */
    public boolean misson = false;


    /**
     * Does not call resetSheet; the caller must do so with the same list before pages bind, or the
     * selection maps have no entry for a position.
     */
    public QuestionsYearAdpater(Context context, int res, List<QuestionBean> items, String paperCode, String subject) {
        super(context, res, items);
        inflater = LayoutInflater.from(context);
        this.paperCode = paperCode;
        this.subjectCode = subject;
    }

    /**
     * Clears sheetItems but overwrites map entries by index, so entries beyond the new list size
     * stay. For 3 items, positions 0 to 2 each get an empty selection, state false, status -1 and
     * empty view lists.
     */
    public void resetSheet(List<QuestionBean> items) {
        sheetItems.clear();
        for (int a = 0; a < items.size(); a++) {
            optionSelect.put(a, "");
            anwerState.put(a, false);
            PaperStatus pagerBean = new PaperStatus();
            pagerBean.setStatus(-1);
            pagerBean.setTypeCode(items.get(a).getTypeCode());
            pagerBean.setQuestionCode(items.get(a).getQuestionCode());
            sheetItems.add(pagerBean);
            selLeftLen.put(a, new ArrayList<TextView>());
            selLen.put(a, new ArrayList<TextView>());

        }
    }

    /**
     * Option count 9 fills A to G for indexes 0 to 6; indexes 7 and 8 hit the default case and get
     * no entry.
     */
    private void initSetBCDE(int size) {
        for (int a = 0; a < size; a++) {
            String select = "";
            switch (a) {
                case 0:
                    select = "A";
                    break;
                case 1:
                    select = "B";
                    break;
                case 2:
                    select = "C";
                    break;
                case 3:
                    select = "D";
                    break;
                case 4:
                    select = "E";
                    break;
                case 5:
                    select = "F";
                    break;
                case 6:
                    select = "G";
                    break;
                default:
                    continue;
            }
            optionGet.put(a, select);
        }

    }

    @Override
    protected void bindItem(final QuestionsYearItemBinding holder, final int position, final QuestionBean item) {


        // The 1-based number is kept separately so that only it is coloured later; position 4 with
        // 20 pages gives "5/20", and the span covers "5".
        String msg = "" + (position + 1);
        final String numPosition = msg + "/" + getCount();
        String title = CommUtil.rmPBr(item.getTitle());
        // For SAQ, the first option's optionContext goes into the question view. The title,
        // prefixed by any description, goes into problemContent, and the analysis goes into
        // textJj.
        if (TextUtils.equals(item.getTypeCode(), "SAQ")) {//简答题

            // Invalid selectItem JSON only skips the question-view text; the rest of the page
            // still binds.
            try {
                JSONArray array = new JSONArray(item.getSelectItem());
                JSONObject object = array.optJSONObject(0);
                String title2 = CommUtil.rmPBr(object.optString("optionContext"));
                showRichText(title2, holder.question);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder.problemInfo.setText(R.string.problem_DescribeTest);
            holder.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));

            holder.problemContent.setVisibility(View.VISIBLE);

            // With a description the text becomes "description<br><br>title", so the material
            // appears above the question.
            if (!TextUtils.isEmpty(item.getDescription())) {//当材料题来处理
                title = item.getDescription() + "<br><br>" + title;
            }
            showRichText(title, holder.problemContent);


            String content = CommUtil.rmPBr(item.getAnalyzeText());
            // An empty analysis shows the fixed text "暂无" instead of rich text.
            if (TextUtils.isEmpty(content)) {
                holder.textJj.setText("暂无");
            } else {
                showRichText(content, holder.textJj);
            }


        } else {
            // Non-SAQ pages show problemContent only when a description exists.
            holder.problemContent.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDescription())) {
                showRichText(item.getDescription(), holder.problemContent);
            }

            // problemInfo is hidden here, but loadRichText's done callback makes it visible once
            // the title has rendered.
            holder.problemInfo.setVisibility(View.GONE);
            holder.problemInfoLine.setVisibility(View.GONE);
            showRichText(title, holder.problemInfo);
            holder.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
        }


        //简答题相关
        holder.answerLayout.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);
        //选择题相关
        holder.selectLayout.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.GONE : View.VISIBLE);


        // Posted so the height limit is applied after layout. Example: if AppConfig.flag is 2000
        // and 10dp is 30px, the limit is 2000 / 4 + 30 = 530px.
        holder.problemContent.post(new Runnable() {
            @Override
            public void run() {


                holder.problemContent.setMaxHeight(AppConfig.flag / 4 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                holder.problemContent.setTextIsSelectable(true);

            }
        });

        // While the finger is down or moving, scrollLayout is told not to intercept, so
        // problemContent can scroll its own text. Only ACTION_UP releases it; any other action,
        // including ACTION_CANCEL, keeps interception blocked. Returning false lets the view still
        // handle the touch, for example text selection.
        holder.problemContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.scrollLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    holder.scrollLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Both buttons share one clickListener; the tags "0" here and "1" below, with the page
        // position, tell the listener which button was pressed.
        holder.problemDtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onClick(v, position, "0");

            }
        });

        holder.problemSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, "1");

            }
        });


        // Colours characters 0 to msg.length(), so only the current number stands out, not
        // "/total".
        SpannableString sBuilder = new SpannableString(numPosition);
        sBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff8532)),
                0, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.problemNum.setText(sBuilder);

        // Unknown type codes fall back to problem_typeEmpty.
        int status = R.string.problem_typeEmpty;
        if (TextUtils.equals("SINGLE_CHOICE", item.getTypeCode())) {
            status = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", item.getTypeCode())) {
            status = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", item.getTypeCode())) {
            status = R.string.problem_undefin;
        } else if (TextUtils.equals("NON_CHOICE", item.getTypeCode())) {
            status = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", item.getTypeCode())) {
            status = R.string.problem_typeSQ;
        }
        holder.problemType.setText((position + 1) + "." + context.getResources().getString(status));

        JSONArray array = null;

        // Option views are removed before parsing, so invalid JSON leaves the option area empty or
        // partly filled, with no error shown.
        try {
            holder.selectLayout.removeAllViews();
            array = new JSONArray(item.getSelectItem());

            // Letters are rebuilt for this page's option count before the loop reads optionGet.
            initSetBCDE(array.length());
            // Both lists are cleared so their indexes match this bind's options; this throws if
            // resetSheet did not create an entry for the position.
            selLen.get(position).clear();
            selLeftLen.get(position).clear();

            for (int a = 0; a < array.length(); a++) {

                final int fA = a;
                JSONObject object = array.optJSONObject(a);
                View selectView = inflater.inflate(R.layout.problem_select, holder.selectLayout, false);
                // Even rows get a white background and odd rows grey.
                selectView.findViewById(R.id.problemCheck).setBackgroundResource(a % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);
                String title2 = CommUtil.rmPBr(object.optString("optionContext"));

                final TextView problemIcon = selectView.findViewById(R.id.problemIcon);
                final TextView problemSel = selectView.findViewById(R.id.problemSel);

                // Tapping either the text or the letter badge calls clicks with the same option
                // index fA; the badge is passed so multiple choice can toggle it.
                problemSel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clicks(view, problemIcon, position, item, fA, holder);
                    }
                });

                problemIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clicks(view, problemIcon, position, item, fA, holder);
                    }
                });

                holder.selectLayout.addView(selectView);
                selLen.get(position).add(problemSel);
                selLeftLen.get(position).add(problemIcon);

                // Content stays hidden until its rich text finishes loading, when the done
                // callback shows it.
                problemSel.setVisibility(View.GONE);
                problemIcon.setText(optionGet.get(a));
                int widthSize = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                int displayHeightT = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);


                title2 = title2.trim();
                if (title2.length() > 2) {
                    String endS = title2.substring(title2.length() - 2, title2.length());
                    if (TextUtils.equals(endS, "\n")) {
                        title2 = title2.substring(0, title2.length() - 2);
                    }
                }

                // Newlines become <br> so line breaks survive rich-text rendering.
                if (title2.contains("\n")) {
                    title2 = title2.replace("\n", "<br>");
                }

                loadRichText(problemSel, title2, widthSize, displayHeightT, false);

            }

        } catch (JSONException e) {

        }

        // Freshly inflated badges have no selection colour, so a page bound again restores its
        // saved choices.
        if (!TextUtils.isEmpty(optionSelect.get(position))) {
            reSetABCD(position, item, holder);
        }

    }


    /**
     * Single choice and NON_CHOICE: all badges turn grey, the tapped one turns orange, and the
     * selection becomes that one number, e.g. "3". Multiple and UNDEFIN choice: a tap toggles
     * "n,", so "2," plus option 3 gives "2,3,", and tapping option 2 again gives "3,". Every tap,
     * including a deselect, is graded and submitted.
     */
    private void clicks(View view, TextView problemIcon, int position, QuestionBean item, int fA, QuestionsYearItemBinding holder) {
        if (TextUtils.equals(item.getTypeCode(), "SINGLE_CHOICE")
                || TextUtils.equals("NON_CHOICE", item.getTypeCode())) {//单选

            List<TextView> left = selLeftLen.get(position);

            for (int a = 0; a < left.size(); a++) {
                TextView b = left.get(a);
                b.setBackgroundResource(R.drawable.comm_a_gray_bg);
            }

            left.get(fA).setBackgroundResource(R.drawable.comm_a_oringe_bg);
            optionSelect.put(position, (fA + 1) + "");


        } else if (TextUtils.equals(item.getTypeCode(), "MULTIPLE_CHOICE")
                || TextUtils.equals(item.getTypeCode(), "UNDEFIN_CHOICE")) {//多选
            String select = optionSelect.get(position);

            if (select.contains((fA + 1) + "")) {
                String endS = select.replace((fA + 1) +splitFlag, "");
                optionSelect.put(position, endS);
                problemIcon.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                optionSelect.put(position, optionSelect.get(position) + (fA + 1) + splitFlag);
                problemIcon.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }


        }

        checkAnswer(position, item, holder);

    }

    /**
     * Both strings are split on "," by CommUtil.splid. The user's numbers are sorted so tap order
     * does not matter, and the Arrays.toString texts are compared. A selection parsed as {3, 1}
     * sorts to "[1, 3]" and matches an answer parsed as {1, 3}. The stored answer is not sorted,
     * so it matches only if already in ascending order.
     */
    private void checkAnswer(int position, QuestionBean item, QuestionsYearItemBinding holder) {
        //检查正确与否
        int[] indexInAnwer;//当前选择答案
        String correctTag = "";//当前选择答案，用于和下面比较

        int[] indexInRight = CommUtil.splid(item.getAnswer(), splitFlag);//正确答案
        String correctRight = "";

        indexInAnwer = CommUtil.splid(optionSelect.get(position),splitFlag);
        Arrays.sort(indexInAnwer);
        correctTag = Arrays.toString(indexInAnwer);//当前选择答案，用于核对


        // Deselecting every option sets this back to false.
        anwerState.put(position, indexInAnwer.length > 0);


        correctRight = Arrays.toString(indexInRight);

        LogUtils.d("-----我的答案------>" + correctTag);
        LogUtils.d("-----正确答案------>" + correctRight);

        // An empty selection gives flag 1 unless the parsed answer is also empty.
        flag = TextUtils.equals(correctTag, correctRight) ? 0 : 1;


        // The status is written onto this position's sheet entry, so callers of getSheetItems see
        // it.
        final PaperStatus paperBean = sheetItems.get(position);
        paperBean.setStatus(flag);
        sheetItems.remove(position);
        sheetItems.add(position, paperBean);

        // Sends a request on every grading, so each tap on a multiple-choice page causes one PUT.
        submitExercise(subjectCode, item.getQuestionCode(), paperCode, String.valueOf(flag), item.getTypeCode());
    }


    /**
     * Only turns badges orange; it relies on fresh inflation for grey ones. "3,1," sorts to [1, 3]
     * and highlights badges 0 and 2. Each number must be between 1 and the option count, or the
     * list lookup throws.
     */
    private void reSetABCD(int position, QuestionBean item, QuestionsYearItemBinding holder) {

        int[] split = null;
        split = CommUtil.splid(optionSelect.get(position),splitFlag);
        Arrays.sort(split);
        LogUtils.d("-----reSetABCD---答案------>" + split);

        for (int a = 0; a < split.length; a++) {
            TextView leftTextView = selLeftLen.get(position).get(split[a] - 1);
            leftTextView.setBackgroundResource(R.drawable.comm_a_oringe_bg);
        }


    }

    /**
     * Size callback: an image up to 4/5 of AppConfig.state wide keeps its size, and is doubled if
     * narrower than half that limit. Anything wider is scaled to maxWidth keeping its aspect ratio,
     * and one with an unknown size becomes maxWidth by maxWidth. Text views start hidden and are
     * shown only when loading finishes.
     */
    private synchronized void loadRichText(TextView select, String title, int widthSize, int displayHeightT, final boolean visable) {
        // Joining with "" turns a null title into the text "null" instead of throwing.
        RichText.from(("" + title).trim()).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder richTextImage) {

            }

            @Override
            public void onLoading(ImageHolder richTextImage) {

            }

            @Override
            public void onSizeReady(final ImageHolder richTextImage, int imageWidth, int imageHeight, ImageHolder.SizeHolder loadDone) {


            }

            @Override
            public void onImageReady(ImageHolder richTextImage, int width, int height) {
                // 限制图片宽度，过小的图片放大两倍
                int maxWidth = AppConfig.state * 4 / 5;
                // Example with AppConfig.state 1000, so maxWidth is 800: 300x200 is below 400 wide
                // and doubles to 600x400; 500x300 stays; 1600x900 becomes 800x450. The long cast
                // keeps height * maxWidth from overflowing int.
                if (width != 0 && height != 0 && width <= maxWidth) {
                    if (width < maxWidth / 2) {
                        width *= 2;
                        height *= 2;
                    }
                } else {
                    // Wider images keep their aspect ratio; an unknown size becomes a square.
                    height = (width != 0 && height != 0) ? (int) ((long) height * maxWidth / width) : maxWidth;
                    width = maxWidth;
                }
                richTextImage.setWidth(width);
                richTextImage.setHeight(height);
            }

            @Override
            public void onFailure(ImageHolder richTextImage, Exception e) {

            }
        })
                .placeHolder(new ColorDrawable(Color.TRANSPARENT))
                .done(new Callback() {
                    // Makes the target visible only after rendering, which is what shows the
                    // hidden option views and problemInfo.
                    @Override
                    public void done(boolean b) {

                        select.setVisibility(View.VISIBLE);

                    }
                })
                .autoFix(true)
                .cache(2)
                .into(select);

    }

    /**
     * First posts a MAKE_QUESTION event through the base adapter and sets misson. It then builds a
     * PUT body with the question, paper, subject, type, the graded status and the userId stored in
     * SpManager. A successful result is ignored; on error the server message is shown as a toast.
     */
    public void submitExercise(String subjectCode, String questionCode, String paperCode, String questionStatus, String typeCode) {

        postEventData("MAKE_QUESTION", 0);
        misson = true;

        UserExerciseBody requestBean = new UserExerciseBody();
        requestBean.setQuestionCode(questionCode);
        requestBean.setQuestionStatus(questionStatus);
        requestBean.setSubjectCode(subjectCode);
        requestBean.setPaperCode(paperCode);
        requestBean.setQuestionTypeCode(typeCode);
        requestBean.setUserId(SpManager.getLString("userId"));

        HttpRequest secondRequest = new HttpRequest();
        secondRequest.setBsrqBean(requestBean);
        secondRequest.setRequestMethod("PUT");
        secondRequest.setPath("/v1/paper/paperUserQuestionInfo/userDoExercise");

        RxRetrofitClient.getClient().execute(secondRequest, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse result) {

            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PaperStatus> getSheetItems() {
        return sheetItems;
    }

    /**
     * Converts newlines to <br> and loads with zero sizes; the view becomes visible when loading
     * finishes.
     */
    public void showRichText(String titleString, TextView view) {

        if (titleString.contains("\n")) {
            titleString = titleString.replace("\n", "<br>");
        }

        loadRichText(view, titleString, 0, 0, true);


    }
}
