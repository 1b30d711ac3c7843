/*
 * Shows the stored profile of the signed-in member and lets the user edit the nickname, signature
 * and sex, and pick a new head image. initData reads the stored values through DataUtil and fills
 * the views. Saving follows one of two paths. Without a picked image, submit() sends the update
 * straight away. With a picked image, the image is first compressed and uploaded, and the returned
 * url becomes headUrl before submit() runs. When the update succeeds, the new values are stored
 * again in DataUtil, and onBackPressed then reports RESULT_OK to the caller.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.UpdateUserInfoInput;
import com.example.administrator.dmtest.bean.UserInfoBean;
import com.example.administrator.dmtest.mvp.contract.ImageCompressorContract;
import com.example.administrator.dmtest.mvp.contract.UploadFileContract;
import com.example.administrator.dmtest.mvp.contract.UserInfoContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.model.FileModel;
import com.example.administrator.dmtest.mvp.presenter.ImageCompressorPresenter;
import com.example.administrator.dmtest.mvp.presenter.UploadFilePresenter;
import com.example.administrator.dmtest.mvp.presenter.UserInfoPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PermissionConstant;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.widget.InputItemView;
import com.example.administrator.dmtest.widget.ItemView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View,
        UploadFileContract.View, ImageCompressorContract.View {

    /**
     * Each presenter is registered with addPresenter in initData. Each one answers through the
     * matching View callbacks further down, so the save flow moves from one callback to the next.
     */
    private UserInfoPresenter userInfoPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private ImageCompressorPresenter imageCompressorPresenter;

    /**
     * These fields are set by UserInfoActivity_ViewBinding and set back to null by its unbind, so
     * they can only be used while the binding is active.
     */
    ImageView iv_icon;
    ItemView itemId;
    InputItemView itemNickName;
    ItemView itemSex;
    InputItemView itemSign;
    TextView tv_icon;
    TextView tv_save;

    /**
     * The picker shows these two entries, and the selected index is stored as sexId = index + 1.
     */
    private String[] sex = {"男", "女"};
    private int sexId;
    /**
     * This stays null until onActivityResult receives a picked image. saveInfo uses it to choose
     * between submitting directly and compressing then uploading first. It is never reset, so any
     * later save uploads the same image again.
     */
    private String picPath;
    private static final int PICK_PIC = 11;
    /**
     * This starts as the stored head url and is replaced by the uploaded url in
     * showUploadFileResult before submit() reads it.
     */
    private String headUrl;
    /**
     * These are captured in submit() so the success callback stores exactly the values that were
     * sent, not whatever the inputs hold by then.
     */
    private String nickNameContent;
    private String signContent;
    /**
     * This becomes true after a successful update and makes onBackPressed return RESULT_OK.
     */
    private boolean isSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initData() {
        // initData reads the bound views, so it depends on the binding having set them before it
        // runs.
        tv_icon.setTypeface(Typeface.DEFAULT);
        tv_save.setTypeface(Typeface.DEFAULT);

        userInfoPresenter = new UserInfoPresenter(this, AccountModel.newInstance());
        addPresenter(userInfoPresenter);

        uploadFilePresenter = new UploadFilePresenter(this, FileModel.newInstance());
        addPresenter(uploadFilePresenter);

        // The compressor is built with a null model, so it gets no data source from this activity.
        imageCompressorPresenter = new ImageCompressorPresenter(this, null);
        addPresenter(imageCompressorPresenter);

        // The stored values fill the screen, and sexId and headUrl also seed what submit() sends
        // if the user changes nothing.
        String id = DataUtil.getMemberId();
        sexId = DataUtil.getSexCode();
        headUrl = DataUtil.getHeadUrl();
        String nickName = DataUtil.getNickName();
        String qm = DataUtil.getQm();

        itemId.setContent(id);
        itemSex.setContent(DataUtil.getSex());
        itemSign.setContent(qm);
        // An empty stored nickname shows a fixed default text instead of a blank field.
        if (!TextUtils.isEmpty(nickName)) {
            itemNickName.setContent(nickName);
        } else {
            itemNickName.setContent("稻趣");
        }

        // With no stored head url, a bundled placeholder is drawn as the circular head image.
        if(!TextUtils.isEmpty(headUrl)){
            GlideHelper.loadCircleImage(mContext, iv_icon, headUrl);
        }else{
            GlideHelper.loadResCircleImage(mContext, iv_icon, R.mipmap.me_no_cheak);
        }
    }

    /**
     * UserInfoActivity_ViewBinding routes the four bound clicks here, and any id without a
     * matching case does nothing.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                addImage();
                break;
            case R.id.item_sex:
                showPickerView();
                break;
            case R.id.tv_save:
                saveInfo();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void saveInfo() {
        if (picPath == null) {
            submit();
        } else {
            // the compressed image is uploaded first, then submit() runs with the new head url
            imageCompressorPresenter.compressorImage(picPath);
        }
    }

    /**
     * This reads the inputs at the moment of sending and sends them along with the current sexId
     * and headUrl.
     */
    private void submit() {

        nickNameContent = itemNickName.getContent();
        signContent = itemSign.getContent();
        UpdateUserInfoInput input = new UpdateUserInfoInput(nickNameContent, sexId, signContent, headUrl);
        userInfoPresenter.updateUserInfo(input);
    }

    private void showPickerView() {
        // The keyboard is closed first so it does not stay over the bottom picker.
        KeyboardUtil.closeKeyboard(UserInfoActivity.this);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                itemSex.setContent(sex[options1]);
                // For example, picking the second entry gives options1 = 1, so sexId = 2.
                sexId = options1 + 1;
            }
        })
                .setTitleText("性别选择")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_main))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_main))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_main)) //设置选中项文字颜色
                .build();

        pvOptions.setPicker(Arrays.asList(sex));//添加数据
        pvOptions.show();
    }

    @Override
    public void showUpdateUserInfoResult(String result) {
        // The stored profile is updated only after the server confirms, which keeps DataUtil in
        // line with what was actually saved.
        isSave = true;
        showToast("修改成功");
        DataUtil.setHeadUrl(headUrl);
        DataUtil.setNickName(nickNameContent);
        DataUtil.setQm(signContent);
        DataUtil.setSex(sexId);

        // The event is posted only when a new image was picked in this activity. A text-only save
        // posts nothing.
        if(picPath != null){
            EventBusMessage eventBusMessage = new EventBusMessage();
            EventBus.getDefault().post(eventBusMessage);
        }
    }

    @Override
    public void showUpdatePasswordResult(String result) {

    }

    @Override
    public void showGetUserInfoResult(UserInfoBean bean) {

    }

    private void addImage() {
        // The picker opens only after the image permissions are granted. A denial shows a toast
        // and leaves picPath unchanged.
        AndPermission
                .with(mContext)
                .runtime()
                .permission(PermissionConstant.PERMISSIONS_OF_IMAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // PICK_PIC is the request code, and onActivityResult uses it to recognise
                        // the picked image.
                        PhotoPickerHelper.startPicker(UserInfoActivity.this, PICK_PIC,
                                null, 1,
                                false,
                                true);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast("用户已禁止访问图片权限");
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) is ignored, so the previous picPath
        // and preview stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_PIC:
                    // 获取单张选择的图片路径
                    List<String> path = data.getStringArrayListExtra("select_result");
                    // Only the first returned path is used.
                    picPath = path.get(0);
                    // The picked file is only previewed here and is not uploaded until saveInfo
                    // runs.
                    GlideHelper.loadCircleImage(mContext, iv_icon, picPath);

                    break;
            }
        }
    }

    @Override
    public void showCompressFilePaths(List<String> path) {

    }

    @Override
    public void showCompressFilePath(String compressPath) {
        // This is the second step of a save with an image: the compressed file, not the original,
        // is the one uploaded.
        uploadFilePresenter.uploadFile(compressPath);
    }

    @Override
    public void showUploadFileResult(String url) {
        // The third step: the uploaded url replaces headUrl, and then the profile update is sent.
        headUrl = url;
        submit();
    }

    @Override
    public void showUploadFilesResult(List<String> url) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_OK only after at least one save succeeded.
        if (isSave) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();

    }
}
