/*
 * Collects the first authentication step. The current address, education and job are picked from
 * fixed lists, the detail address is typed, and both ID-card sides are photographed with the
 * camera app and uploaded through Api. The host BaseAuthenActivity supplies the server's earlier
 * answers for fillIn, reads the fields through the getters, and receives the result through
 * showStepTwo. Upload replies arrive on handler, which stores each side's returned URL. The next
 * button passes only when every field and both URLs are present, and it asks for a name and ID
 * number when the host's record lacks them.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.google.gson.Gson;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.UdCreditResultDto;
import com.torvonor.huaxinbao.entity.UploadUrlDto;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.activity.BaseAuthenActivity;
import com.torvonor.huaxinbao.view.dialog.TakePhotoDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * First step: current address, detail address, education, job and the ID-card photos.
 */
public class BaseAuthenStepOneFragment extends BaseFragment {

    @BindView(R.id.tv_nowAddr)
    TextView mTvNowAddr;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.btn)
    Button mBtnNext;
    @BindView(R.id.btn_authenstart)
    Button mBtnAuthenStart;
    @BindView(R.id.edt_detailaddr)
    EditText mEdtDetailAddr;

    // Province, city and district separated by spaces.
    private static final String[] ADDRESSES = {"北京市 北京市 朝阳区", "上海市 上海市 浦东新区", "广东省 广州市 天河区",
            "广东省 深圳市 南山区", "浙江省 杭州市 西湖区", "四川省 成都市 武侯区"};
    private static final String[] EDUCATIONS = {"初中及以下", "高中/中专", "大专", "本科", "硕士及以上"};
    /**
     * Pickers copy the chosen string into the view as is. These exact texts are what checkStepOne
     * sees and what the getters return.
     */
    private static final String[] JOBS = {"企业职员", "公务员/事业单位", "个体经营", "自由职业", "学生", "其他"};

    private BaseAuthenActivity mBaseAuthenActivity;
    private Api mApi;
    private Gson mGson = new Gson();

    /**
     * Filled either by an upload reply or by fillIn from the server record. Both must be non-empty
     * to leave this step.
     */
    private String mForeImgUrl;
    private String mBackImgUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        mBaseAuthenActivity = (BaseAuthenActivity) context;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_authen_base_stepone;
    }

    @Override
    protected void initViews() {
        // 52: upload of the card's front, 53: of its back.
        mApi = new Api(handler, getContext());
        mBtnNext.setText("下一步");
        // Covers the case where the host's record arrived before the views were bound. The host
        // can call fillIn again later.
        fillIn();
    }

    /**
     * Shows what the server already holds (the host's realApprovePage reply), once both exist.
     */
    public void fillIn() {
        UdCreditResultDto dto = mBaseAuthenActivity.getUdResultDto();
        // A null mTvNowAddr means the views are not bound yet. A null dto means the server reply
        // has not arrived.
        if (dto == null || mTvNowAddr == null) {
            return;
        }
        // Each view is only overwritten when the server has a value, so an empty field in the
        // reply keeps whatever the user has entered.
        if (!EmptyUtils.isEmpty(dto.getAddress())) {
            mTvNowAddr.setText(dto.getAddress());
        }
        if (!EmptyUtils.isEmpty(dto.getDetailAddr())) {
            mEdtDetailAddr.setText(dto.getDetailAddr());
        }
        if (!EmptyUtils.isEmpty(dto.getEducation())) {
            mTvEducation.setText(dto.getEducation());
        }
        if (!EmptyUtils.isEmpty(dto.getJob())) {
            mTvJob.setText(dto.getJob());
        }
        // Card URLs are taken only as a pair. If the server has just one side, neither is kept,
        // and both photos must be taken again.
        if (!EmptyUtils.isEmpty(dto.getUrl_frontcard()) && !EmptyUtils.isEmpty(dto.getUrl_backcard())) {
            mForeImgUrl = dto.getUrl_frontcard();
            mBackImgUrl = dto.getUrl_backcard();
            mBtnAuthenStart.setText("身份证已上传");
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment.
     * handleMessage runs there and can touch views when that thread is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 == -1 marks a failed request for any message type. It is checked before msg.obj
            // is parsed.
            if (msg.arg1 == -1) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (msg.what) {
                case 52:
                case 53:
                    // msg.obj holds the JSON reply. An empty url means the upload was rejected,
                    // and the reply's own msg is shown if it has one.
                    UploadUrlDto dto = mGson.fromJson(msg.obj.toString(), UploadUrlDto.class);
                    if (EmptyUtils.isEmpty(dto.getUrl())) {
                        Toast.makeText(getContext(), EmptyUtils.isEmpty(dto.getMsg()) ? "上传失败!" : dto.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Example: the front reply arrives first and sets mForeImgUrl, so the label is
                    // unchanged. The back reply then sets mBackImgUrl, both are non-empty, and the
                    // label changes.
                    if (msg.what == 52) {
                        mForeImgUrl = dto.getUrl();
                    } else {
                        mBackImgUrl = dto.getUrl();
                    }
                    if (!EmptyUtils.isEmpty(mForeImgUrl) && !EmptyUtils.isEmpty(mBackImgUrl)) {
                        mBtnAuthenStart.setText("身份证已上传");
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.btn, R.id.btn_authenstart, R.id.ll_address, R.id.ll_education, R.id.ll_job})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                showPicker("现居地址", ADDRESSES, mTvNowAddr);
                break;
            case R.id.ll_education:
                showPicker("学历", EDUCATIONS, mTvEducation);
                break;
            case R.id.ll_job:
                showPicker("职业", JOBS, mTvJob);
                break;
            case R.id.btn_authenstart:
                // Front first; its shot opens the back.
                takePhoto(TakePhotoDialog.TYPE_IDCARD_FORE);
                break;
            case R.id.btn:
                // On failure checkStepOne has already shown a toast for the first missing item,
                // and nothing further happens.
                if (checkStepOne()) {
                    UdCreditResultDto dto = mBaseAuthenActivity.getUdResultDto();
                    // The name and ID number come from the server record only when both are
                    // present. Otherwise the user types them in a dialog.
                    if (dto != null && !EmptyUtils.isEmpty(dto.getId_name()) && !EmptyUtils.isEmpty(dto.getId_no())) {
                        mBaseAuthenActivity.showStepTwo(mForeImgUrl, mBackImgUrl, dto.getId_name(), dto.getId_no());
                    } else {
                        showIdCardInput();
                    }
                }
                break;
        }
    }

    /**
     * A list dialog closes itself when an item is tapped. Cancelling it leaves target's text
     * unchanged.
     */
    private void showPicker(String title, final String[] items, final TextView target) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        target.setText(items[which]);
                    }
                })
                .show();
    }

    /**
     * The card is not read on this device, so the user types its name and number once.
     */
    private void showIdCardInput() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20dp converted to pixels. Example: density 3 gives 60px left and right padding and 30px
        // top padding.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        final EditText edtName = new EditText(getContext());
        edtName.setHint("姓名");
        edtName.setSingleLine();
        final EditText edtIdNo = new EditText(getContext());
        edtIdNo.setHint("身份证号");
        edtIdNo.setSingleLine();
        layout.addView(edtName);
        layout.addView(edtIdNo);
        new AlertDialog.Builder(getContext())
                .setTitle("请填写身份证信息")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String name = edtName.getText().toString().trim();
                        // Upper-cased so that a lowercase final x is accepted. The pattern needs
                        // exactly 17 digits followed by a digit or X. Example: 17 digits plus "x"
                        // matches, while 17 digits alone does not.
                        String idNo = edtIdNo.getText().toString().trim().toUpperCase();
                        // A failed check only shows a toast. The positive button still closes the
                        // dialog, so the user has to tap next again.
                        if (EmptyUtils.isEmpty(name)) {
                            Toast.makeText(getContext(), "请填写姓名!", Toast.LENGTH_SHORT).show();
                        } else if (!idNo.matches("\\d{17}[\\dX]")) {
                            Toast.makeText(getContext(), "身份证号格式错误!", Toast.LENGTH_SHORT).show();
                        } else {
                            mBaseAuthenActivity.showStepTwo(mForeImgUrl, mBackImgUrl, name, idNo);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void takePhoto(final int type) {
        final TakePhotoDialog dialog = new TakePhotoDialog();
        dialog.setType(type);
        dialog.setListener(new TakePhotoDialog.OnTakePhotoClickListener() {
            @Override
            public void onConfirmBtnClicked() {
                dialog.dismiss();
                // the side is the request code; the camera app hands the shot back to onActivityResult
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type);
            }
        });
        // Each side gets its own tag, so the front and back prompts are separate entries in the
        // fragment manager.
        dialog.show(getFragmentManager(), type == TakePhotoDialog.TYPE_IDCARD_FORE ? "takephoto_fore" : "takephoto_back");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result saves nothing. After a front shot is cancelled, the back
        // prompt is not opened either.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Without an output Uri, ACTION_IMAGE_CAPTURE returns only a small thumbnail under the
        // "data" extra, and that bitmap is what gets saved and uploaded.
        File photo = savePhoto(requestCode, (Bitmap) data.getExtras().get("data"));
        if (photo == null) {
            Toast.makeText(getContext(), "照片保存失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The front photo is uploaded as message type 52 and then the back prompt opens. Any other
        // request code is uploaded as type 53.
        if (requestCode == TakePhotoDialog.TYPE_IDCARD_FORE) {
            mApi.upFile(52, photo);
            takePhoto(TakePhotoDialog.TYPE_IDCARD_BACK);
        } else {
            mApi.upFile(53, photo);
        }
    }

    /**
     * Writes the camera's picture to the cache dir for upload.
     */
    private File savePhoto(int type, Bitmap bitmap) {
        // Each side has a fixed file name, so a retake overwrites the previous picture of that
        // side.
        File file = new File(getContext().getCacheDir(), type == TakePhotoDialog.TYPE_IDCARD_FORE ? "idcard_fore.png" : "idcard_back.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A null bitmap or a failed compress returns null. The file may already exist by then,
            // because the stream has created it. PNG ignores the quality value of 100.
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Checks run in screen order and stop at the first gap, so only one toast shows. The method
     * returns true only when all six checks pass.
     */
    private boolean checkStepOne() {
        if (!StringUtil.checkIsNotEmpty(mTvNowAddr)) {
            Toast.makeText(getContext(), "请选择现居地址!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mEdtDetailAddr)) {
            Toast.makeText(getContext(), "请填写详细地址!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mTvEducation)) {
            Toast.makeText(getContext(), "请选择学历!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mTvJob)) {
            Toast.makeText(getContext(), "请选择职业!", Toast.LENGTH_SHORT).show();
        } else if (EmptyUtils.isEmpty(mForeImgUrl)) {
            Toast.makeText(getContext(), "请上传身份证正面照片!", Toast.LENGTH_SHORT).show();
        } else if (EmptyUtils.isEmpty(mBackImgUrl)) {
            Toast.makeText(getContext(), "请上传身份证背面照片!", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    public String getNowAddr() {
        // Reads the view directly, so it works only while the views are bound. The same applies to
        // the other getters.
        return mTvNowAddr.getText().toString();
    }

    /**
     * 0: province, 1: city, 2: district of the chosen address; "" when missing.
     */
    public String getAddrPart(int index) {
        // Example: "广东省 广州市 天河区" gives 广东省 for 0 and 天河区 for 2. An empty address splits into one
        // empty part, so every non-negative index yields "". A negative index throws.
        String[] parts = getNowAddr().split(" ");
        return index < parts.length ? parts[index] : "";
    }

    public String getDetailAddr() {
        return mEdtDetailAddr.getText().toString();
    }

    public String getEducation() {
        return mTvEducation.getText().toString();
    }

    public String getJob() {
        return mTvJob.getText().toString();
    }
}
