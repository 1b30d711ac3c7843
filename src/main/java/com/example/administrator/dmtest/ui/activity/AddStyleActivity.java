/*
 * Lets the user compose a styled post: a short word shown with its pinyin, a vertical title and a
 * picture chosen from the gallery, then publishes it. clickType decides whether the shared input
 * box edits the word (1) or the title (2), and setHint reconfigures that box each time the target
 * changes. Posting runs as a chain of presenter callbacks: postSquare checks the inputs and
 * compresses the picture, showCompressFilePath uploads the compressed file, showUploadFileResult
 * passes the returned URL to sendData, and showAddSquareResult ends the flow. contentStr and
 * filePath are fields because they must survive across these asynchronous steps.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddSquareInput;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.LimitInputTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddStyleActivity extends BaseActivity implements SquareContract.View, ImageCompressorContract.View, UploadFileContract.View {

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextViewVertical tv_title;
    @BindView(R.id.tv_pinyin)
    TextView tv_pinyin;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    private SquarePresenter squarePresenter;
    private LimitInputTextWatcher watcher;
    /**
     * Target of the next iv_add tap: 1 fills tv_content and tv_pinyin, 2 fills tv_title; it starts
     * at 1 so the word is edited first.
     */
    private int clickType = 1;
    private ImageCompressorPresenter imageCompressorPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private String titleStr;
    /**
     * Holds the combined "word-title" text built in postSquare, read later by sendData once the
     * upload callback arrives.
     */
    private String contentStr;
    /**
     * Set only by a successful picker result; postSquare refuses to publish while it is still
     * null.
     */
    private String filePath;
    private static final int PICK_PIC = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_style);
        // Pinyin is initialised with the city dictionary here so that toPinyin in clickView can
        // run on any later tap.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
    }

    @Override
    protected void initData() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/title_regular.ttf");
        tv_title.setTypeface(typeface);
        tv_name.setTypeface(Typeface.DEFAULT);
        // Each presenter is created with this activity as its view and handed to the base class
        // through addPresenter.
        squarePresenter=new SquarePresenter(this,SquareModel.newInstance());
        addPresenter(squarePresenter);
        GlideHelper.loadCircleImage(mContext,iv_icon, DataUtil.getHeadUrl());
        tv_name.setText(DataUtil.getNickName());
        // One watcher instance is kept so setHint can detach and reattach the same object rather
        // than stacking copies.
        watcher = new LimitInputTextWatcher(et_content);
        imageCompressorPresenter=new ImageCompressorPresenter(this,null);
        addPresenter(imageCompressorPresenter);
        uploadFilePresenter=new UploadFilePresenter(this,FileModel.newInstance());
        addPresenter(uploadFilePresenter);
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                String content = et_content.getText().toString();
                if (clickType == 1) {
                    tv_content.setText(content);
                    // The pinyin of each character is joined with a newline and lowercased, so a
                    // two-character word shows as two lowercase syllables on two lines.
                    String pinyin = Pinyin.toPinyin(content, "\n").toLowerCase();
                    tv_pinyin.setText(pinyin);
                } else {
                    tv_title.setText(content);
                }
                // After copying the text out, the keyboard is closed and the box is cleared so the
                // next entry starts empty.
                KeyboardUtil.closeKeyboard(this);
                et_content.getText().clear();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_post:
                postSquare();
                break;
            case R.id.rl_content:
                clickType = 1;
                setHint();
                break;
            case R.id.ll_pic:
                selectPic();
                break;
            case R.id.tv_title:
                clickType = 2;
                setHint();
                break;
        }
    }


    /**
     * Requests the image permissions at runtime; only when they are granted does the picker open,
     * asking for a single picture under request code PICK_PIC.
     */
    private void selectPic() {
        AndPermission.with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(permissions -> PhotoPickerHelper.startPicker(AddStyleActivity.this,PICK_PIC,null,1,false,true))
                .onDenied(permissions -> showToast("用户已禁止访问图片权限"))
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the PICK_PIC request is used; the first path in the
        // "select_result" list becomes filePath and is shown in iv_bg.
        if(resultCode==RESULT_OK&&requestCode==PICK_PIC){
            filePath = data.getStringArrayListExtra("select_result").get(0);
            GlideHelper.loadColorCircleFilterImage(mContext,iv_bg,filePath);
        }
    }

    private void setHint() {
        // The watcher is removed before being added again so that repeated taps on rl_content
        // leave exactly one listener attached.
        if (clickType == 1) {
            et_content.removeTextChangedListener(watcher);
            et_content.addTextChangedListener(watcher);
            // Word mode limits input to 4 characters; title mode below detaches the watcher and
            // allows up to 20.
            et_content.setMaxEms(4);
            et_content.setHint("请输入不超过四个字的词语");
            et_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(4)
            });
        } else {
            et_content.removeTextChangedListener(watcher);
            et_content.setHint("秀出你的格调");
            et_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        }
        KeyboardUtil.openKeyboard(mContext, et_content);
    }

    /**
     * Fails fast with a toast when the title, the word or the picture is missing; with all three
     * present only the compression step starts here, and the upload and the post follow from the
     * callbacks.
     */
    private void postSquare() {
        titleStr = tv_title.getText();
        String contentText = tv_content.getText().toString();
        if (TextUtils.isEmpty(titleStr)) {
            showToast("请输入内容");
        } else if (TextUtils.isEmpty(contentText)) {
            showToast("请输入内容");
        } else {
            // For example, the word "abcd" with the title "xyz" gives contentStr "abcd-xyz".
            contentStr = contentText + "-" + titleStr;
            if (filePath != null) {
                imageCompressorPresenter.compressorImage(filePath);
            } else {
                showToast("请选择图片");
            }
        }
    }

    /**
     * Last link of the chain: the uploaded image URL is attached to an AddSquareInput built from
     * contentStr and the constant 4 and sent to the square presenter.
     */
    private void sendData(String img) {
        AddSquareInput squareInput = new AddSquareInput(contentStr, 4);
        squareInput.setImg(img);
        squarePresenter.addSquare(squareInput);
    }

    @Override
    public void showAddSquareResult(AddResult result) {
        // On success an EventBusMessage is posted so subscribers can react to the new post, then
        // the screen closes; on failure the message in result.result is shown and the screen stays
        // open.
        if (result.isSuccess == AddResult.Code.SUCCESS) {
            EventBus.getDefault().post(new EventBusMessage());
            finish();
            showToast("发布成功,等待管理员审核");
        } else {
            showToast(result.result);
        }
    }

    @Override
    public void showCompressFilePath(String filePath) {
        uploadFilePresenter.uploadFile(filePath);
    }

    @Override
    public void showUploadFileResult(String url) {
        sendData(url);
    }

    @Override
    public void showGetMySquareListResult(List<SquareBean> list) {

    }

    @Override
    public void showGetSquareListResult(List<SquareBean> list) {

    }

    @Override
    public void showCompressFilePaths(List<String> filePaths) {

    }

    @Override
    public void showUploadFilesResult(List<String> urls) {

    }
}
