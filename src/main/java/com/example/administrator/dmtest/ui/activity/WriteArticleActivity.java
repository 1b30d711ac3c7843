/*
 * Drives an article editor screen with a title, signature, cover image, type and a rich-text body,
 * plus toolbar toggles for bold, italic, underline, text color and inline images. Submitting runs
 * a chain of asynchronous presenter callbacks: the cover is compressed, then uploaded, and the
 * uploaded name is sent as a new article together with the text captured at submit time. Body
 * images follow a separate chain: compress, upload, then insert into the editor. A success dialog
 * posts an EventBus message that this same activity receives to close itself, which relies on the
 * registration made in onCreate.
 */
package com.example.administrator.dmtest.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.ui.dialog.PublishDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.PickerDialogHelper;
import com.example.richlib.view.ColorPickerView;
import com.example.richlib.view.RichEditor;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteArticleActivity extends BaseActivity implements ImageCompressorContract.View, UploadFileContract.View, AddArticleContract.View {

    EditText et_title;
    EditText et_sign;
    ImageView iv_bg;
    TextView tv_select_cover;
    TextView tv_type;
    LinearLayout llColorView;
    RichEditor mEditor;
    ImageView mBold;
    ImageView mTextColor;
    ImageView mImage;
    ImageView mLean;
    ImageView mItalic;

    /**
     * Tracks only the bold icon's state; it flips on every tap, and the editor call is made on
     * every tap as well.
     */
    boolean isClickBold = false;
    /**
     * Request codes that onActivityResult uses to tell body-image picks apart from cover picks.
     */
    private static final int PICK_PIC = 11;
    private static final int PICK_BG = 12;


    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private AddArticlePresenter addArticlePresenter;
    /**
     * Set before a color panel animation starts and cleared in its end listener, so taps on the
     * color button during an animation are ignored.
     */
    boolean isAnimating = false;
    boolean isTextLean = false;
    boolean isItalic = false;
    /**
     * Pixel height the color panel expands to, computed once in getViewMeasureHeight.
     */
    private int mFoldedViewMeasureHeight;
    private List<String> types;
    private String picPath;//封面
    /**
     * Title, signature and body are captured in canSubmit and read later in showUploadFileResult,
     * so edits made while the cover uploads are not sent.
     */
    private String titleStr;
    private String signStr;
    private String bodyStr;
    private String bgStr;
    private String ztId;
    private PublishDialogFragment fragment;
    /**
     * Stays 0 until a type is chosen, then holds the chosen index plus one.
     */
    private int selectType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_article);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        addArticlePresenter = new AddArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(addArticlePresenter);
        // The same list feeds the picker and maps a picked index back to its label.
        types = Arrays.asList(getResources().getStringArray(R.array.publish));
        tv_select_cover.setTypeface(Typeface.DEFAULT);
        et_sign.setTypeface(Typeface.DEFAULT);
        et_title.setTypeface(Typeface.DEFAULT);
        tv_type.setTypeface(Typeface.DEFAULT);

        DataUtil.getUserId();
        imageCompressorPresenter = new ImageCompressorPresenter(this, null);
        addPresenter(imageCompressorPresenter);
        uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance());
        addPresenter(uploadFilePresenter);
        initEditor();
        initColorPicker();
        // Runs once here so the open animation has a target height before the color button is
        // first tapped.
        getViewMeasureHeight();
    }

    /**
     * Single click handler for every bound view, dispatched by view id; each formatting toggle
     * swaps its icon between blue (on) and black (off).
     */
    public void clickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                canSubmit();
                break;
            case R.id.rl_add_bg:
                selectBg();
                break;
            case R.id.tv_type:
                selectType();
                break;
            case R.id.button_bold:
                if (isClickBold) {
                    mBold.setImageResource(R.drawable.ic_bold_black);
                    mEditor.setBold();
                } else {
                    mBold.setImageResource(R.drawable.ic_bold_blue);
                    mEditor.setBold();
                }
                isClickBold = !isClickBold;
                break;
            case R.id.button_image:
                selectPic();
                break;
            case R.id.button_italic:
                if (isItalic) {
                    mItalic.setImageResource(R.drawable.ic_lean_black);
                    mEditor.setItalic();
                } else {
                    mItalic.setImageResource(R.drawable.ic_lean_blue);
                    mEditor.setItalic();
                }
                isItalic = !isItalic;
                break;
            case R.id.button_text_color:
                // The early return keeps a second tap from starting the opposite animation midway;
                // GONE visibility decides between opening and closing.
                if (isAnimating) return;
                isAnimating = true;
                if (llColorView.getVisibility() == View.GONE) {
                    animateOpen(llColorView);
                    mTextColor.setImageResource(R.drawable.ic_text_color_blue);
                } else {
                    animateClose(llColorView);
                    mTextColor.setImageResource(R.drawable.ic_text_color_black);
                }
                break;
            case R.id.button_underline:
                if (isTextLean) {
                    mLean.setImageResource(R.drawable.ic_under_line_black);
                    mEditor.setUnderline();
                } else {
                    mLean.setImageResource(R.drawable.ic_under_line_blue);
                    mEditor.setUnderline();
                }
                isTextLean = !isTextLean;

                break;
        }
    }

    private void selectType() {
        KeyboardUtil.closeKeyboard(this);
        // Preselects the entry for the current selectType. On selection it stores the index plus one, so picking
        // the first entry stores 1, and it shows the label in black.
        PickerDialogHelper.showPickerOption(mContext, types, selectType > 0 ? selectType - 1 : 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectType = options1 + 1;
                tv_type.setText(types.get(options1));
                tv_type.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * Requests image permissions at runtime; on grant it opens the picker with PICK_PIC, and on
     * denial it only shows a toast.
     */
    private void selectPic() {
        AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(data -> PhotoPickerHelper.startPicker(WriteArticleActivity.this, PICK_PIC, null, 6, true, true))
                .onDenied(data -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    /**
     * Same permission flow as selectPic, but with PICK_BG, whose result becomes the cover.
     */
    private void selectBg() {
        AndPermission.with(mContext).runtime().permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(data -> PhotoPickerHelper.startPicker(WriteArticleActivity.this, PICK_BG, null, 1, false, true))
                .onDenied(data -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    /**
     * Validates in a fixed order (cover, title, signature, body) and stops at the first empty one
     * with a toast. TextUtils.isEmpty treats null as empty. The upload chain begins by compressing
     * the cover only when all checks pass.
     */
    private void canSubmit() {
        titleStr = et_title.getText().toString();
        signStr = et_sign.getText().toString();
        // The body is the editor's HTML, so the emptiness check tests that string rather than the
        // visible text.
        bodyStr = mEditor.getHtml();
        if (TextUtils.isEmpty(picPath)) {
            showToast("请选择封面");
            return;
        }
        if (TextUtils.isEmpty(titleStr)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(signStr)) {
            showToast("请输入签名");
            return;
        }
        if (TextUtils.isEmpty(bodyStr)) {
            showToast("请输入内容");
            return;
        }
        imageCompressorPresenter.compressorImage(picPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves picPath and the editor unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_PIC) {
                ArrayList<String> listCompress = data.getStringArrayListExtra("select_result");
                // Every path in the "select_result" list is compressed; showCompressFilePaths then
                // uploads them.
                imageCompressorPresenter.compressorImages(listCompress);
            } else if (requestCode == PICK_BG) {
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                // Only the first selected path is kept as the cover and previewed in iv_bg; it is
                // uploaded only at submit time.
                picPath = strings.get(0);
                GlideHelper.loadImage(mContext, iv_bg, picPath);
            }
        }
    }

    /**
     * Step of the body-image chain that passes the compressed paths to the multi-file upload.
     */
    @Override
    public void showCompressFilePaths(List<String> comPic) {
        uploadFilePresenter.uploadFiles(comPic);
    }

    @Override
    public void showCompressFilePath(String comPic) {
        // Step of the cover chain started by canSubmit.
        uploadFilePresenter.uploadFile(comPic);
    }

    @Override
    public void showUploadFileResult(String fileNames) {
        // The uploaded cover name becomes bgStr and is combined with the fields captured in
        // canSubmit and with selectType, which is 0 if no type was picked.
        bgStr = fileNames;
        AddArticleInput input = new AddArticleInput(bgStr, titleStr, signStr, bodyStr, selectType);
        addArticlePresenter.addArticle(input);
    }

    @Override
    public void showUploadFilesResult(List<String> fileNames) {
        // Inserts each uploaded name into the editor in the order the upload result lists them.
        for (String s : fileNames) {
            // The alt argument embeds quote characters and a style (width capped at 100%, height
            // 200px); the style only applies if the editor places alt inside double quotes.
            mEditor.insertImage(s,
                    "alt\" style=\"max-width:100%; height:200px");
        }
    }

    private void initEditor() {
        mEditor.setEditorFontSize(18);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPlaceholder("请编辑内容");
        mEditor.setPadding(10, 10, 10, 10);
        // The listener only logs the current HTML.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Logger.d("html文本：" + text);
            }
        });
    }

    private void initColorPicker() {
        ColorPickerView colorPickerView = findViewById(R.id.cpv_main_color);
        // Each color change applies immediately to the editor's text color; touch start and stop
        // need no handling.
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                mEditor.setTextColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });
    }

    /**
     * Measures the color panel with unconstrained specs so its natural height is known even while
     * it is GONE. The measured height is already in pixels and is used as is.
     */
    private void getViewMeasureHeight() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llColorView.measure(widthMeasureSpec, heightMeasureSpec);
        mFoldedViewMeasureHeight = llColorView.getMeasuredHeight();
    }

    private void animateOpen(LinearLayout view) {
        // The panel is made visible first so its height changes are laid out, then it grows from 0
        // to the measured height.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(final LinearLayout view) {
        // Starts from the current on-screen height, not the measured one, so closing matches
        // whatever height the panel has; visibility becomes GONE only after the animation ends.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Animates the view's layout height from start to end; each frame writes the value into
     * LayoutParams and reassigns them so the view is laid out again.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Delivered on the main thread for any EventBusMessage whatever its content, including the one
     * posted by the success dialog; dismisses fragment when it is set, then finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialog(EventBusMessage event) {
        if (fragment != null) {
            fragment.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showAddArticleResult(String result) {
        // Final step of the submit chain; the result string is not read.
        showDia();
    }

    /**
     * Shows a non-cancelable success dialog whose only exit is its button, which dismisses it and
     * posts the close message.
     */
    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_send_article, null);
        Button button = view.findViewById(R.id.btn_success);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false)
                .create();
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EventBus.getDefault().post(new EventBusMessage("close"));
            }
        };
        button.setOnClickListener(mOnClickListener);
        // The transparent window background means only the inflated layout's own drawing shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the display width, so 1080 px becomes 864 px; these attributes are
        // changed after show() so they apply to the dialog's created window.
        params.width = (int) (display.getWidth() * 0.8); //定义宽度
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void showPublishSpecialResult(String data) {

    }
}
