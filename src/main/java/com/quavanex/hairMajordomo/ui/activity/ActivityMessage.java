/*
 * Message screen that fills a ListView with ten identical system messages built locally, each
 * stamped with the current date, through a MessageAdapter. onCreate sets the layout, then
 * initListView builds the data before it creates the adapter. The action bar has a middle title,
 * and its left button closes the screen.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.MessageBean;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.adapter.MessageAdapter;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ActivityMessage extends ActivityBase {

    @InjectView(R.id.lv_system_message)
    ListView lv_message;
    private List<MessageBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initListView();
    }

    /**
     * initData must run first so that mList exists before the adapter receives it.
     */
    private void initListView() {
        initData();
        MessageAdapter adapter = new MessageAdapter(this, mList);
        lv_message.setAdapter(adapter);
    }

    private void initData() {
        mList = new ArrayList<>();
        MessageBean bean = new MessageBean(
                "http://k.sinaimg.cn/n/transform/20151013/d8Rd-fxirmqc5071305.jpg/w570d25.jpg",
                "系统消息",
                "欢迎加入AGA脱发管家，成为AGA脱发管家的会员。欢迎加入AGA脱发管家，成为AGA脱发管家的会员。",
                getTime());
        // The same bean object is added ten times, so every row shares one instance and the one
        // timestamp that getTime produced.
        for (int i = 0; i < 10; i++) {
            mList.add(bean);
        }

    }



    /**
     * Reads the calendar fields in GMT+8 and joins them with slashes, without zero padding.
     * Calendar.MONTH counts from 0, so a month index of 2 is written as 3.
     */
    public String getTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(c.get(Calendar.YEAR));
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        return year + "/" + month + '/' + day;
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("消息")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        showMsg("点击了右边");
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        ActivityMessage.this.finish();
                    }
                });
    }
}
