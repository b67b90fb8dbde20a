/*
 * Question board where the user types a message, picks public or private, and sends it into a list
 * shown on the same screen. Messages are kept only in an in-memory list that backs the list view's
 * adapter. Sending appends a bean stamped with today's date, refreshes the list and clears the
 * input.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.QuesionMessageBean;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.adapter.QuestionMessageListViewAdapter;
import com.quavanex.hairMajordomo.util.InputMethodUtils;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;

/**
 * 诊疗疑问
 *
 */
public class ActivityDiagnosisQuestion extends ActivityBase implements View.OnClickListener {

    @InjectView(R.id.rbtn_private)
    RadioButton rbtnPrivate;
    @InjectView(R.id.rbtn_public)
    RadioButton rbtnPublic;
    @InjectView(R.id.lv_message)
    ListView lvMessage;
    @InjectView(R.id.et_message_content)
    EditText etMessageContent;
    @InjectView(R.id.btn_send_message)
    Button btnSendMessage;

    /**
     * Backing list shared with mAdapter; it is created in initListView, and every change must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<QuesionMessageBean> mMessageList;

    private QuestionMessageListViewAdapter mAdapter;

    private TextWatcher messageEditTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diagnosis_question);
        // initView uses the injected view fields, so they must be bound before this call.
        initView();
    }

    //初始化控件
    private void initView() {
        initListView();
        btnSendMessage.setOnClickListener(this);

        InputMethodUtils.hideKeyboard(etMessageContent);
    }


    //初始化留言板listview
    public void initListView() {
        mMessageList = new ArrayList<QuesionMessageBean>();
        mAdapter = new QuestionMessageListViewAdapter(ActivityDiagnosisQuestion.this,mMessageList);
        lvMessage.setAdapter(mAdapter);
    }


    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("诊疗疑问")
                .setOnActionBarLeftClickListener(
                        new ActionBarBuilder.OnActionBarLeftClickListener() {

                            @Override
                            public void actionBarLeftClicked() {
                                finish();
                            }
                        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_send_message:
                //发送按钮
                String msgContent = etMessageContent.getText().toString();
                // Empty text only shows a prompt and adds nothing; text made of spaces is not
                // empty and is accepted.
                if(TextUtils.isEmpty(msgContent)){
                    showMsg("请输入消息内容");
                }else{
                    // If neither radio button is checked, no confirmation appears, but the message
                    // is still added below.
                    if(rbtnPublic.isChecked()){
                        showMsg("公开发送消息："+msgContent);
                    }else if(rbtnPrivate.isChecked()){
                        showMsg("匿名发送消息："+msgContent);
                    }
                    // FORMAT_SHOW_DATE gives the date without the time, so all messages sent on
                    // one day show the same stamp.
                    String dateStr = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),DateUtils.FORMAT_SHOW_DATE);

                    QuesionMessageBean bean = new QuesionMessageBean(1,1,msgContent,dateStr,"1","1");
                    // The new bean goes to the end of the list, and notifyDataSetChanged makes the
                    // list view redraw with it.
                    mMessageList.add(bean);
                    mAdapter.notifyDataSetChanged();
                    // Clearing the box and hiding the keyboard after adding leave the input ready
                    // for the next message.
                    etMessageContent.setText("");
                    InputMethodUtils.hideKeyboard(etMessageContent);
                }
                break;
        }
    }
}
