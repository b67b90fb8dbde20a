/*
 * Shows a numeric password keypad in a popup window anchored to a parent view, and keeps the
 * target EditText visible above the keypad. popUp records the parent and EditText and hands the
 * EditText to the PwdKeyBoardView. It then reshuffles and clears the keypad, hides the system
 * keyboard, shows the popup, and scrolls the parent so the field sits above the keypad. The
 * keypad's confirm key first runs the pre-confirm hook set here, which refocuses the field and
 * closes the popup; only then does the caller's confirm listener get the digits. dismiss scrolls
 * the parent back to offset zero.
 */
package com.melvavio.fm.ui.complex.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.util.common.SystemUtil;
import com.melvavio.fm.util.text.EditTextUtil;

/**
 * 安全密码键盘(Popup Window)
 */
public class HTPwdKeyBoard extends PopupWindow {

    private final String TAG = getClass().getSimpleName();

    private Context mContext;
    private View mParent;
    private EditText et_pwd;

    /**
     * Content view. Its measured height sets the popup height and also decides the scroll offset
     * in controlKeyboardLayout.
     */
    private PwdKeyBoardView mPwdKeyBoardView;

    public HTPwdKeyBoard(Context context) {
        super(context);

        this.mContext = context;

        initViews();
    }

    private void initViews() {
        mPwdKeyBoardView = new PwdKeyBoardView(mContext);

        mPwdKeyBoardView.setConfirmPreHandleEvent(new PwdKeyBoardView
                .OnConfirmPreClickListener() {

            @Override
            public void onPreConfirmed() {
                EditTextUtil.requestFocus(et_pwd);
                remove();
            }
        });

        setContentView(mPwdKeyBoardView);

        // Measuring with unspecified specs (0, 0) gives the keypad's natural height before it is
        // attached, so the popup height is known before the first show.
        mPwdKeyBoardView.measure(0, 0);
        setHeight(mPwdKeyBoardView.getMeasuredHeight());

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        // 设置显隐动画
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * 显示弹窗
     * @param parent PopupWindow所在父窗口
     * @param et 显示输入的EditText
     * @param gravity 对齐方式
     */
    public void popUp(View parent, EditText et, int gravity) {
        popUp(parent, et, gravity, 0, 0);
    }

    /**
     * 显示弹窗
     * @param parent PopupWindow所在父窗口
     * @param et 显示输入的EditText
     * @param gravity 对齐方式
     * @param x x坐标
     * @param y y坐标
     */
    public void popUp(View parent, EditText et, int gravity, int x, int y) {

        mParent = parent;
        et_pwd = et;

        // The width is the parent's measured width minus the x offset. For example, x = 20 on a
        // 1080-pixel parent gives a 1060-pixel popup. The parent must already be measured, or the
        // width comes out as -x.
        int popWidth = parent.getMeasuredWidth() - x;
        setWidth(popWidth);

        // The EditText is bound before resetData so that resetData clears it and key presses have
        // a field to write to.
        mPwdKeyBoardView.setEditText(et);
        mPwdKeyBoardView.resetData();

        // 隐藏系统键盘
        SystemUtil.hideKeyBoard((Activity) mContext);

        // The Context given to the constructor must be an Activity, or the cast in the
        // hideKeyBoard call above throws ClassCastException.
        update();

        showAtLocation(parent, gravity, x, y);

        // Runs after the popup is shown. The scroll is based on the keypad's measured height, not
        // on where the popup actually appears.
        controlKeyboardLayout(parent, et_pwd);
    }

    /**
     * 使PopupWindow消失
     */
    public void remove() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Overridden so that every dismissal, including remove and the confirm hook, undoes the scroll
     * applied by controlKeyboardLayout.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mParent != null) {
            mParent.scrollTo(0, 0);
        }
    }

    /**
     * 调整布局，把输入框上移到键盘上方
     * @param root 父布局
     * @param et 操作的EditText
     */
    private void controlKeyboardLayout(View root, EditText et) {
        Rect rect = new Rect();
        // 获取可视区域
        root.getWindowVisibleDisplayFrame(rect);

        Log.i(TAG, "rect.bottom:" + rect.bottom);

        // 获取EditText在窗口中的纵坐标
        int[] location = new int[2];
        et.getLocationInWindow(location);
        int y = location[1];

        int popHeight = mPwdKeyBoardView.getMeasuredHeight();
        // invisibleHeight is the window y of the keypad's top edge, taking the keypad to sit at
        // the bottom of the visible frame. Example: bottom 1800 and keypad 600 give 1200. A
        // 100-high field at y 1300 then scrolls the root by 1300 - 1200 + 200 = 300.
        int invisibleHeight = rect.bottom - popHeight;

        Log.i(TAG, "y:" + y);
        Log.i(TAG, "invisibleHeight:" + invisibleHeight);

        if(y > invisibleHeight) {
            // 需要调整高度的值，et.getMeasuredHeight()为控件本身高度
            root.scrollTo(0, y - invisibleHeight + et.getMeasuredHeight() * 2);
        } else {
            // A field whose top is already above the keypad clears any earlier scroll.
            root.scrollTo(0, 0);
        }
    }

    /**
     * 注册键盘(确认键)点击事件
     */
    public void setConfirmListener(PwdKeyBoardView.OnConfirmClickListener listener) {
        mPwdKeyBoardView.setOnConfirmClickListener(listener);
    }

    /**
     * 控件复位
     */
    public void resetEditText() {
        // Reshuffles the digit layout and clears both the stored digits and the bound field.
        mPwdKeyBoardView.resetData();
    }
}
