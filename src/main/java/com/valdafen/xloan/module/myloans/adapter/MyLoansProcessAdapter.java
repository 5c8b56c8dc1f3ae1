/*
 * Backs a list that shows the progress of one loan application: row 0 is a header with the loan
 * type, amount, period, date and status text, and each later row shows one entry of the bean's
 * extract status list. getView reuses recycled rows through view-holder tags, then binds either
 * the header or a body row. A body row colors its timeline pieces by where it sits relative to the
 * newest step, picks a status icon from the application status, and gets a
 * ProcessItemClickListener on its action button. The context, loan bean and loanType are
 * package-visible so that listener can read them.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansProcessBean;
import com.valdafen.xloan.bean.MyLoansProcessItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyLoansProcessAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; the 2 returned by getViewTypeCount has to match
     * how many of these there are.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_BODY = 1;

    private LayoutInflater inflater;
    /**
     * The holders are fields rather than locals: each getView call sets the one that matches its
     * row type before binding, so only that one is valid during the call.
     */
    private ProcessHeaderHolder headerHolder;
    private ProcessBodyHolder bodyHolder;
    Context context;
    /**
     * Filled in only when the header row is bound; ProcessItemClickListener passes it on for the
     * confirm action, so it stays null until the header has been shown.
     */
    String loanType;
    MyLoansProcessBean loanProcessBean = new MyLoansProcessBean();
    /**
     * Set from isStepReached for each body row before it is read, so one row's coloring never
     * depends on the value left by an earlier row.
     */
    private boolean stepFlowActive = true;

    /**
     * Body rows map to this list with an offset of one: row p shows element p - 1.
     */
    private List<MyLoansProcessItemBean> extractStatusList = new ArrayList<>();

    /* 进度状态 */
    private static String statusCodeOne = "1";
    /**
     * Compared with loanProcessBean.getApplyStatus() when choosing the status image of body rows 1
     * and 3.
     */
    private static String statusCodeTwo = "2";
    private static String statusCodeThree = "3";
    private static String statusCodeFour = "4";
    private static String statusCodeFive = "5";
    private static String statusCodeSix = "6";
    private static String statusCodeSeven = "7";
    private static String statusCodeEight = "8";
    private static String statusCodeNine = "9";

    private static final String TAG = MyLoansProcessAdapter.class.getSimpleName();

    /**
     * Stores the list the bean returns and calls size() on it at once, so getExtractStatusList
     * must not return null here.
     */
    public MyLoansProcessAdapter(Context context, MyLoansProcessBean loanProcessBean) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.loanProcessBean = loanProcessBean;
        this.extractStatusList = loanProcessBean.getExtractStatusList();
        if(extractStatusList.size() > 0) {
        }
    }

    @Override
    public int getCount() {
        // One header row plus one row per status entry: an empty list gives 1 row, and a list of 3
        // gives 4, with rows 1 to 3 showing elements 0 to 2.
        return extractStatusList.size() == 0 ? 1 : extractStatusList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return extractStatusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a body row.
        return position == 0 ? TYPE_HEADER : TYPE_BODY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder in its tag, so the findViewById lookups are
        // skipped; ListView hands back only views of the same type because of getItemViewType.
        if (convertView != null) {
            switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    headerHolder = (ProcessHeaderHolder) convertView.getTag();
                    break;
                case TYPE_BODY:
                    bodyHolder = (ProcessBodyHolder) convertView.getTag();
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    // Inflated with a null parent, so the layout params of the layout's root
                    // element are not applied.
                    convertView = inflater.inflate(R.layout.layout_my_loans_process_header, null);
                    headerHolder = new ProcessHeaderHolder();
                    convertView.setTag(headerHolder);
                    headerHolder.loansTypeText = (TextView) convertView.findViewById(R.id.tv_loansTypeText);
                    headerHolder.loansMoneyText = (TextView) convertView.findViewById(R.id.tv_loansMoney);
                    headerHolder.loansPeriodText = (TextView) convertView.findViewById(R.id.tv_loansPeroids);
                    headerHolder.applyDateText = (TextView) convertView.findViewById(R.id.tv_applyDate);
                    headerHolder.applyStatusText = (TextView) convertView.findViewById(R.id.tv_applyStatusText);
                    break;
                case TYPE_BODY:
                    convertView = inflater.inflate(R.layout.layout_my_loans_process_body, null);
                    bodyHolder = new ProcessBodyHolder();
                    convertView.setTag(bodyHolder);
                    bodyHolder.dayText = (TextView) convertView.findViewById(R.id.tv_dateDay);
                    bodyHolder.statusHeaderText = (TextView) convertView.findViewById(R.id.tv_applyStatusHeader);
                    bodyHolder.tipsText = (TextView) convertView.findViewById(R.id.tv_applyTips);
                    bodyHolder.flagImage = (ImageView) convertView.findViewById(R.id.iv_applyFlag);
                    bodyHolder.actionButton = (Button) convertView.findViewById(R.id.btn_applyButton);
                    bodyHolder.flag1 = convertView.findViewById(R.id.view_flag1);
                    bodyHolder.flag2 = convertView.findViewById(R.id.view_flag2);
                    bodyHolder.flag3 = convertView.findViewById(R.id.view_flag3);
                    break;
            }
        }
        // Binding runs for both new and recycled views, so any property left unset below keeps
        // whatever value the recycled view had.
        switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    // Type code "0", "1" or "2" selects the credit-card, housing-fund or ordinary
                    // loan label; an unknown non-empty code writes an empty label, and an empty or
                    // null code leaves the text as it was.
                    loanType =  loanProcessBean.getLoanType();
                    if(!TextUtils.isEmpty(loanType)) {
                        String loansFlagText = "";
                        switch (loanType) {
                            case "0":
                                loansFlagText =  "信用卡贷";
                                break;
                            case "1":
                                loansFlagText =  "公积金贷";
                                break;
                            case "2":
                                loansFlagText =  "普通贷款";
                                break;
                            default:
                                break;
                        }
                        headerHolder.loansTypeText.setText(loansFlagText);
                    }
                    headerHolder.loansMoneyText.setText(loanProcessBean.getLoanSum());
                    headerHolder.loansPeriodText.setText(loanProcessBean.getLoanPeriod());
                    headerHolder.applyDateText.setText(loanProcessBean.getLoanTime());
                    headerHolder.applyStatusText.setText(loanProcessBean.getApplyStatusText());
                    break;
                case TYPE_BODY:
                    // Row p binds element p - 1; a null element leaves a recycled view's contents
                    // unchanged and attaches no listener.
                    MyLoansProcessItemBean item = extractStatusList.get(position - 1);
                    if (item != null) {
                        bodyHolder.dayText.setText(item.getExtractStatusTime());
                        bodyHolder.statusHeaderText.setText(item.getExtractStatusName());
                        // The tips line is collapsed with GONE when the hint is empty or null, so
                        // rows without a tip take no space.
                        if (TextUtils.isEmpty(item.getExtractStatusHit())) bodyHolder.tipsText.setVisibility(View.GONE);
                        else {
                            bodyHolder.tipsText.setVisibility(View.VISIBLE);
                            bodyHolder.tipsText.setText(item.getExtractStatusHit());
                        }

                        // Entries flagged as shown get blue titles; all others get black ones.
                        if (!item.isExtractShow()) {
                            bodyHolder.statusHeaderText.setTextColor(context.getResources().getColor(R.color.common_black1));
                        } else bodyHolder.statusHeaderText.setTextColor(context.getResources().getColor(R.color.comm_blue1));

                        // 按钮
                        if(!"0".equals(item.getExtractStatus())) {
                            // The button shows for any status other than "0", a null one included.
                            // Codes "1" to "5" get the confirm, reapply, sign, settle-early and
                            // re-verify labels whose actions ProcessItemClickListener runs; an
                            // empty or unknown code keeps the button's current text.
                            if(!TextUtils.isEmpty(item.getExtractStatus())) {
                                /* 按钮状态 */
                                switch (item.getExtractStatus()) {
                                    case "1":
                                        bodyHolder.actionButton.setText("立即确认");
                                        break;
                                    case "2":
                                        bodyHolder.actionButton.setText("重新申请");
                                        break;
                                    case "3":
                                        bodyHolder.actionButton.setText("立即签约");
                                        break;
                                    case "4":
                                        bodyHolder.actionButton.setText("提前结清");
                                        break;
                                    case "5":
                                        bodyHolder.actionButton.setText("重新认证");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            bodyHolder.actionButton.setEnabled(true);
                            bodyHolder.actionButton.setVisibility(View.VISIBLE);
                        } else {
                            bodyHolder.actionButton.setVisibility(View.GONE);
                        }

                        // flags
                        stepFlowActive = isStepReached(position);
                        // A row's pieces are blue when no earlier entry is the newest step, and
                        // row 1 is always blue. For example, with the newest step at index 1, rows
                        // 1 and 2 are blue and rows 3 onward are grey.
                        if (stepFlowActive || position == 1) {
                            bodyHolder.flag1.setBackgroundResource(R.color.comm_blue1);
                            bodyHolder.flag3.setBackgroundResource(R.color.comm_blue1);
                            bodyHolder.flag2.setBackgroundResource(R.drawable.shape_flag_apply_flow);
                        } else {
                            bodyHolder.flag1.setBackgroundResource(R.color.color_C8C7CC);
                            bodyHolder.flag3.setBackgroundResource(R.color.color_C8C7CC);
                            bodyHolder.flag2.setBackgroundResource(R.drawable.shape_flag_unreach_already_repay);
                        }

                        if(item.isNewestStep()) {
                            stepFlowActive = false;
                        }

                        // The newest step's flag3 is greyed, so the blue run of flag3 ends at that
                        // step.
                        if(item.isNewestStep()) {
                            bodyHolder.flag3.setBackgroundResource(R.color.color_C8C7CC);
                        }

                        // 最后1条进度，flag3始终灰色
                        if (extractStatusList.size() == position) {
                            // This runs after the newest-step check, so it overrides it; position
                            // equals size only on the last row, for example row 4 of 4 entries.
                            bodyHolder.flag3.setBackgroundResource(R.color.comm_grey5);
                        }

                        // image flag
                        if (!item.isExtractShow() || item.isNewestStep()) {
                            // The status image is hidden for entries not flagged as shown and for
                            // the newest step; rows 1 and 3 may override this below.
                            bodyHolder.flagImage.setVisibility(View.GONE);
                        } else {
                            bodyHolder.flagImage.setVisibility(View.VISIBLE);
                        }

                        // Row 1 starts visible. Apply status "4" shows icon_waiting and "3" shows
                        // not_through, while "1", "2", "7" or "9" hide the image; any other status
                        // keeps the image the view already has.
                        if(position == 1) {
                            bodyHolder.flagImage.setVisibility(View.VISIBLE);
                            if (statusCodeFour.equals(loanProcessBean.getApplyStatus())) {
                                bodyHolder.flagImage.setImageResource(R.drawable.icon_waiting);
                            } else if (statusCodeThree.equals(loanProcessBean.getApplyStatus())) {
                                bodyHolder.flagImage.setImageResource(R.drawable.not_through);
                            } else if (statusCodeTwo.equals(loanProcessBean.getApplyStatus()) ||
                                    statusCodeSeven.equals(loanProcessBean.getApplyStatus()) ||
                                    statusCodeOne.equals(loanProcessBean.getApplyStatus()) ||
                                    statusCodeNine.equals(loanProcessBean.getApplyStatus())) {
                                bodyHolder.flagImage.setVisibility(View.GONE);
                            }
                        } else {
                            if(position == 3) {
                                // Row 3 shows icon_check_mark only for apply status "8"; otherwise
                                // the earlier visibility rule stands.
                                if(statusCodeEight.equals(loanProcessBean.getApplyStatus())) {
                                    bodyHolder.flagImage.setVisibility(View.VISIBLE);
                                    bodyHolder.flagImage.setImageResource(R.drawable.icon_check_mark);
                                }
                            }
                        }

                        if(loanProcessBean == null) return null;
                        else {
                            // A new listener is attached on every bind, so a recycled button acts
                            // on the item it shows now.
                            bodyHolder.actionButton.setOnClickListener(new ProcessItemClickListener(this, item));
                        }
                    }
                    break;
        }
        return convertView;
    }

    private boolean isStepReached(int position) {
        // Scans the entries above this row (indexes 0 to position - 2, capped at the list size)
        // and returns false at the first non-null newest step. It returns true if none is found,
        // and also for row 1, where the loop runs zero times.
        for (int i = 0; i < position - 1 && i < extractStatusList.size(); i++) {
            MyLoansProcessItemBean bean = extractStatusList.get(i);
            if (bean != null && bean.isNewestStep()) return false;
        }
        return true;
    }

    /**
     * Caches the header row's text views in the row's tag, so a recycled header skips
     * findViewById.
     */
    private static class ProcessHeaderHolder {
        TextView loansTypeText;
        TextView loansMoneyText;
        TextView loansPeriodText;
        TextView applyDateText;
        TextView applyStatusText;
    }

    /**
     * Caches a body row's views; flag1, flag2 and flag3 are the timeline pieces colored from
     * isStepReached, the newest step and the last-row rule.
     */
    private static class ProcessBodyHolder {

        TextView dayText;
        TextView statusHeaderText;
        TextView tipsText;
        ImageView flagImage;
        Button actionButton;
        View flag1, flag2, flag3;
    }

}
