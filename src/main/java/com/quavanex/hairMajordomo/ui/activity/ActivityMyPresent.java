/*
 * Gift screen that loads the current user's gift log from the server and shows it in a ListView
 * through a MyPresentAdapter. onCreate sets the layout and runs initListView, which calls
 * initData, which starts presentRequest. The list therefore stays empty until the response
 * arrives. The left action button closes the screen.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.GiftEntity;
import com.quavanex.hairMajordomo.model.GiftRootEntity;
import com.quavanex.hairMajordomo.model.MyPresentBean;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.adapter.MyPresentAdapter;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyPresent extends ActivityBase {

    @InjectView(R.id.lv_my_present)
    ListView lv_my_present;
    List<MyPresentBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_present);
        initListView();
    }

    /**
     * Sends only the user id. On success it builds a new adapter on the returned gift list and
     * attaches it, replacing any earlier one, and shows a message with the number of gifts
     * received.
     */
    private void presentRequest() {
        showLoading();
        final MapParams params = new MapParams();
        params.put("user_id", User.id);
        new NetRequest(this).mapRequest("http://app.service-host.example/if/gift_log_list.php",
                params.toMap(), GiftRootEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object o) {
                        GiftRootEntity rootEntity = (GiftRootEntity) o;
                        // Takes the gift list from the RESULT object of the parsed root entity.
                        // For three gifts, the message that follows ends in 3.
                        List<GiftEntity> gifts = rootEntity.getRESULT().getData();
                        MyPresentAdapter adapter = new MyPresentAdapter(
                                ActivityMyPresent.this, gifts);
                        lv_my_present.setAdapter(adapter);
                        showMsg("测试成功" + gifts.size());
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        // On failure the list keeps whatever adapter it had, which is none on the
                        // first load.
                        showMsg("网络或服务器异常");
                    }
                });
    }

    private void initListView() {

        initData();
    }

    private void initData() {
        // mList is reset to a new empty list here, before the request starts.
        mList = new ArrayList<>();
        presentRequest();
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("我的礼品")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        showMsg("点击了右边");
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        ActivityMyPresent.this.finish();
                    }
                });
    }

}
