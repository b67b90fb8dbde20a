/*
 * Test screen with five buttons, each opening a different dialog. Four dialogs use
 * SimpleAlertDialog's builder with different combinations of title, input boxes, content and
 * button; the fifth is a standard AlertDialog with a weekday multi-choice list. One onClick serves
 * every button and switches on the view id, so the listeners set in initView and the case labels
 * must use the same ids. Each positive-button callback only echoes what it receives through
 * showMsg.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog.DialogMode;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.text.DateFormatSymbols;

/**
 * 对话框测试
 *
 */
public class ActivityDialogTest extends ActivityBase implements View.OnClickListener {

    @InjectView(R.id.btn1)
    Button btn1;
    @InjectView(R.id.btn2)
    Button btn2;
    @InjectView(R.id.btn3)
    Button btn3;
    @InjectView(R.id.btn4)
    Button btn4;
    @InjectView(R.id.btn5)
    Button btn5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog_test);
        // initView registers the activity as the click listener on the injected buttons, so they
        // must be bound before it runs.
        initView();
    }

    private void initView() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {

        builder.setModelType(16, 3, 8).setMiddleText("对话框测试")
                .setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {

                    @Override
                    public void actionBarLeftClicked() {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each case builds a new SimpleAlertDialog and builder, so nothing carries over between
        // clicks. In each chain setDialogMode comes first, then create, then the init and style
        // calls, and build then show end it.
        switch (v.getId()) {
            case R.id.btn1://自定义只有一个按钮的对话框
                // One-button dialog with a title and content and no input box; the callback
                // ignores its dialog and text arguments.
                SimpleAlertDialog dialog1 = new SimpleAlertDialog(this);
                new SimpleAlertDialog.DialogBuilder(this, dialog1).setDialogMode(DialogMode.VISIBLE, DialogMode.INPUT_MODE.GONE, DialogMode.VISIBLE)
                        .create()
                        .initTitle(16, R.color.black, "测试标题")
                        .initPositiveButton("确定", 12, R.color.white)
                        .setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                        .initContent(14, R.color.gray, "测试内容")
                        .setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

                            @Override
                            public void onClick(View v, Dialog dialog, String textOne,
                                                String textTwo) {
                                showMsg("测试1");
                            }
                        }).build().show();
                break;
            case R.id.btn2://带编辑框和一个按钮的对话框
                // Single input box plus content text without a title; the callback receives the
                // entered text as textOne and shows it back.
                SimpleAlertDialog dialog2 = new SimpleAlertDialog(this);
                new SimpleAlertDialog.DialogBuilder(this, dialog2).setDialogMode(DialogMode.GONE, DialogMode.INPUT_MODE.SINGLE, DialogMode.VISIBLE)
                        .create()
                        .initInputBox("请输入手机号", 18, R.color.yellow)
                        .setInputBoxBackGroundResource(R.drawable.shape_simple_alert_dialog_edittext_bg)
                        .initPositiveButton("确定", 12, R.color.white)
                        .setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                        .initContent(14, R.color.gray, "*输入手机号可获得话费")
                        .setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

                            @Override
                            public void onClick(View v, Dialog dialog, String textOne,
                                                String textTwo) {
                                showMsg("手机号：   " + textOne);
                            }
                        }).build().show();
                break;
            case R.id.btn3://中奖信息界面
                // Content and one button only, with both the title and the input set to GONE.
                SimpleAlertDialog dialog3 = new SimpleAlertDialog(this);
                new SimpleAlertDialog.DialogBuilder(this, dialog3).setDialogMode(DialogMode.GONE, DialogMode.INPUT_MODE.GONE, DialogMode.VISIBLE)
                        .create()
                        .initPositiveButton("确定", 12, R.color.white)
                        .setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                        .initContent(18, R.color.black, "不好意思~本月未中奖~继续保持签到~下月再来哦~")
                        .setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

                            @Override
                            public void onClick(View v, Dialog dialog, String textOne,
                                                String textTwo) {
                                showMsg("测试3");
                            }
                        }).build().show();
                break;
            case R.id.btn4://显示两个编辑框界面
                // Two input boxes with hints and empty initial text, and no title or content. The
                // callback gets the first box's text in textOne and the second's in textTwo.
                SimpleAlertDialog dialog4 = new SimpleAlertDialog(this);
                SimpleAlertDialog.DialogBuilder builder4 = new SimpleAlertDialog.DialogBuilder(this, dialog4);
                builder4.setDialogMode(DialogMode.GONE, DialogMode.INPUT_MODE.DOUBLE, DialogMode.GONE)
                        .create()
                        .setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                        .initPositiveButton("确定", 12, R.color.white)
                        .initInputBox("编号", "密码", R.color.orange_text, "", "", 14, R.color.gray)
                        .setInputBoxBackGroundResource(R.drawable.shape_simple_alert_dialog_edittext_bg)
                        .setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

                            @Override
                            public void onClick(View v, Dialog dialog, String textOne,
                                                String textTwo) {
                                showMsg("编号" + textOne + "密码" + textTwo);
                            }
                        }).build().show();
                break;
            case R.id.btn5:
                // getWeekdays is indexed by the Calendar day constants, with Sunday at 1 through
                // Saturday at 7.
                String[] week = new DateFormatSymbols().getWeekdays();
                // Reorders the days to start on Monday: indices 2 to 7 give Monday to Saturday,
                // and index 1 puts Sunday last, giving seven items.
                final String[] weeks = new String[]{
                        week[2],
                        week[3],
                        week[4],
                        week[5],
                        week[6],
                        week[7],
                        week[1]
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("闹钟周期");
                DialogInterface.OnMultiChoiceClickListener multiListener = new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {

                    }
                };
                // Passing null as the checked array starts every day unticked, and show creates
                // and displays the dialog in one call.
                builder.setMultiChoiceItems(weeks, null, multiListener).show();
                break;
        }
    }
}
