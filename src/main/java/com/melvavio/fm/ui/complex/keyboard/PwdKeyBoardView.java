/*
 * Builds a ten-key numeric pad with shuffled digit positions that masks its input in a bound
 * EditText. Each key carries an Integer tag, either a digit 0–9 or a negative action code. All
 * keys share one click listener that dispatches on that tag. Entered digits are kept only in
 * mContentNumbers, while the EditText shows one shield symbol per digit, so the real value is read
 * through getPwd. setEditText must be called before any digit or delete key is pressed, because
 * those paths write to the field without a null check.
 */
package com.melvavio.fm.ui.complex.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.util.common.FmValueUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安全密码键盘
 *
 */
public class PwdKeyBoardView extends LinearLayout {

    // 删除最后一个字符
    private final int DELETE_ONE = -2;
    // 全部删除
    private final int DELETE_ALL = -1;
    // 操作完成,提交事件触发
    private final int DONE = -5;

    private Context mContext;
    private LayoutInflater mInflater;

    private EditText et_pwd;

    /**
     * Digits actually entered, in order. This list is the source for getPwd and for the mask
     * length.
     */
    private List<Integer> mContentNumbers = new ArrayList<Integer>();
    /**
     * The digits 0–9, whose shuffled order decides which digit each button shows.
     */
    private List<Integer> mNumbers = new ArrayList<Integer>();

    private OnConfirmClickListener mOnConfirmClickListener;

    private OnConfirmPreClickListener mOnConfirmPreClickListener;

    /**
     * Default mask character, replaced in init by the string resource.
     */
    private String mShieldSymbol = "●";

    public interface OnConfirmClickListener {
        void onConfirmed(String inputString);
    }

    /**
     * Package-private hook that runs before OnConfirmClickListener when confirm is pressed.
     * HTPwdKeyBoard uses it to close its popup.
     */
    interface OnConfirmPreClickListener {
        void onPreConfirmed();
    }

    public Button btnConfirm;
    private Button btn01;
    private Button btn02;
    private Button btn03;
    private Button btn04;
    private Button btn05;
    private Button btn06;
    private Button btn07;
    private Button btn08;
    private Button btn09;
    private Button btn11;
    private ImageButton btnDelete;
    public Button btnCancel;

    public PwdKeyBoardView(Context context) {
        super(context);
        init(context);
    }

    public PwdKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mShieldSymbol = getResources().getString(R.string.pwd_keyboard_shield_symbol);

        installViews();
    }

    void setEditText(EditText et) {
        this.et_pwd = et;
    }

    private void installViews() {
        mInflater.inflate(R.layout.ht_pwd_keyboard_view, this);

        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btn01 = (Button) findViewById(R.id.btn01);
        btn02 = (Button) findViewById(R.id.btn02);
        btn03 = (Button) findViewById(R.id.btn03);
        btn04 = (Button) findViewById(R.id.btn04);
        btn05 = (Button) findViewById(R.id.btn05);
        btn06 = (Button) findViewById(R.id.btn06);
        btn07 = (Button) findViewById(R.id.btn07);
        btn08 = (Button) findViewById(R.id.btn08);
        btn09 = (Button) findViewById(R.id.btn09);
        btn11 = (Button) findViewById(R.id.btn11);
        btnDelete = (ImageButton) findViewById(R.id.btnDelete);

        // Clearing first means the list holds exactly the digits 0–9 before it is shuffled.
        mNumbers.clear();

        for (int i = 0; i < 10; i++) {
            mNumbers.add(i);
        }

        this.shuffle();
    }

    // 随机数字排列
    public void shuffle() {
        // Reorders the digits in place. Each btnNN gets mNumbers.get(NN-1) as both its label and
        // its tag, and btn11 takes the tenth. For example, if the shuffle starts [7, 2, ...],
        // btn01 shows 7 and inserts 7. The click handler reads the tag, not the label, so the two
        // must stay in step.
        Collections.shuffle(mNumbers);

        // 确认
        btnConfirm.setOnClickListener(listener);
        btnConfirm.setTag(DONE);

        // 随机数字
        btn01.setTag(mNumbers.get(0));
        btn01.setText("" + mNumbers.get(0));
        btn01.setOnClickListener(listener);

        btn02.setTag(mNumbers.get(1));
        btn02.setText("" + mNumbers.get(1));
        btn02.setOnClickListener(listener);

        btn03.setTag(mNumbers.get(2));
        btn03.setText("" + mNumbers.get(2));
        btn03.setOnClickListener(listener);

        btn04.setTag(mNumbers.get(3));
        btn04.setText("" + mNumbers.get(3));
        btn04.setOnClickListener(listener);

        btn05.setTag(mNumbers.get(4));
        btn05.setText("" + mNumbers.get(4));
        btn05.setOnClickListener(listener);

        btn06.setTag(mNumbers.get(5));
        btn06.setText("" + mNumbers.get(5));
        btn06.setOnClickListener(listener);

        btn07.setTag(mNumbers.get(6));
        btn07.setText("" + mNumbers.get(6));
        btn07.setOnClickListener(listener);

        btn08.setTag(mNumbers.get(7));
        btn08.setText("" + mNumbers.get(7));
        btn08.setOnClickListener(listener);

        btn09.setTag(mNumbers.get(8));
        btn09.setText("" + mNumbers.get(8));
        btn09.setOnClickListener(listener);

        btn11.setTag(mNumbers.get(9));
        btn11.setText("" + mNumbers.get(9));
        btn11.setOnClickListener(listener);

        // 删除
        btnDelete.setTag(DELETE_ONE);
        btnDelete.setOnClickListener(listener);
    }

    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every view using this listener must carry an Integer tag, because unboxing a null
            // tag in the switch throws NullPointerException.
            Integer tag = (Integer) v.getTag();

            switch (tag) {
                case DELETE_ONE:
                    deleteNum();
                    break;
                // The pre-confirm hook runs first, so with HTPwdKeyBoard the popup is already
                // closed when the confirm listener receives the digits. mContentNumbers is not
                // cleared here.
                case DONE:
                    if (mOnConfirmPreClickListener != null) {
                        mOnConfirmPreClickListener.onPreConfirmed();
                    }

                    if (mOnConfirmClickListener != null) {
                        mOnConfirmClickListener.onConfirmed(getPwd());
                    }
                    break;

                case DELETE_ALL:
                    et_pwd.setText("");
                    break;
                // Digit keys pass their tag value straight to insertNum.
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    insertNum(tag);
                    break;
                default:
                    break;
            }
        }
    };

    // 向密码输入框插入数字
    void insertNum(int num) {
        // No limit applies when digits are entered; only getPwd caps the result at six digits.
        mContentNumbers.add(num);

        fillEditTextWithShieldChar();
    }

    // 用遮蔽字符填充密码输入框
    private void fillEditTextWithShieldChar() {
        // Rebuilds the whole mask from the list size, so three digits give three shield symbols.
        // The cursor is then moved to the end.
        StringBuffer sbBuffer = new StringBuffer();

        for (int i = 0; i < mContentNumbers.size(); i++) {
            sbBuffer.append(mShieldSymbol);
        }

        et_pwd.setText(sbBuffer.toString());
        et_pwd.setSelection(sbBuffer.length());
    }

    // 删除一个数字
    void deleteNum() {
        // On an empty list nothing happens, so pressing delete on an empty field changes nothing.
        if(FmValueUtil.isListNotEmpty(mContentNumbers)) {
            mContentNumbers.remove(mContentNumbers.size() - 1);

            fillEditTextWithShieldChar();
        }
    }

    /**
     * 获取密码（最多6位）
     */
    public String getPwd() {
        StringBuffer sbBuffer = new StringBuffer();

        for (Integer number : mContentNumbers) {
            // Digits beyond the sixth are skipped, so entering 1234567 returns 123456.
            if (sbBuffer.length() < 6) {
                sbBuffer.append("" + number);
            }
        }

        return sbBuffer.toString();
    }

    public void resetData() {
        // Reshuffling on every reset gives a new key layout each time HTPwdKeyBoard opens. The
        // field is cleared only if one is bound, because resetData may run before setEditText.
        this.shuffle();
        mContentNumbers.clear();

        if(et_pwd != null) {
            et_pwd.setText("");
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    /**
     * Package-private, so only classes in this package, such as HTPwdKeyBoard, can install the
     * pre-confirm hook.
     */
    void setConfirmPreHandleEvent(OnConfirmPreClickListener mOnConfirmPreClickListener) {
        this.mOnConfirmPreClickListener = mOnConfirmPreClickListener;
    }
}
