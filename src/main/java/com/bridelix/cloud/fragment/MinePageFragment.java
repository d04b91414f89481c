/*
 * Builds the signed-in user's "mine" page: the presenter fetches profile, about and
 * customer-service data, and the view callbacks fill the nickname, invite code, counters, balance
 * and two avatar images. One of two layouts is shown depending on DownloadUtil.isOpen(), and
 * paired views in both are updated and handled alike. An avatar change runs from a popup through a
 * camera permission check to either camera capture then crop, or album pick; it then uploads
 * through UploadImageUtil and shows the returned URL. Logout goes through a confirm dialog and
 * presenter.postLogout; loginOutApi then clears the session, notifies the host and opens
 * LoginActivity.
 */
package com.bridelix.cloud.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.BrowseHisActivity;
import com.bridelix.cloud.activity.BuyShopRecordsActivity;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MyAccountListActivity;
import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionBean;
import com.bridelix.cloud.contract.MineContract;
import com.bridelix.cloud.presenter.MinePresenter;
import com.bridelix.cloud.upload.OnUploadImageListener;
import com.bridelix.cloud.upload.UploadImageUtil;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.pop.UserAvatarPop;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.permission.runtime.Permission;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.constant.RequestCode;
import com.veltelor.framework.utils.AlbumUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.permission.OnAndPermissionListener;
import com.veltelor.framework.widget.dialog.AppDialog;
import com.veltelor.framework.widget.dialog.callback.OnAppSureAndCancelListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MinePageFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.imguserhead)
    ImageView imguserhead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imguserhead1)
    ImageView imguserhead1;
    @BindView(R.id.tvNickName1)
    TextView tvNickName1;
    @BindView(R.id.layoutbuyhistory)
    RelativeLayout layoutbuyhistory;
    @BindView(R.id.rltAccountList)
    RelativeLayout rltAccountList;
    @BindView(R.id.layoutservice)
    RelativeLayout layoutservice;
    @BindView(R.id.layoutaddress)
    RelativeLayout layoutaddress;
    @BindView(R.id.layoutEqit1)
    LinearLayout layoutEqit1;

    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layoutAbout1)
    RelativeLayout layoutAbout1;
    @BindView(R.id.layoutWithdraw1)
    RelativeLayout layoutWithdraw1;
    @BindView(R.id.layout2Top)
    RelativeLayout layout2Top;
    @BindView(R.id.layout2)
    RelativeLayout layout2;

    @BindView(R.id.layoutAccount)
    RelativeLayout layoutAccount;
    @BindView(R.id.tv_total_money)
    TextView tv_game_money;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.layout_vCode)
    LinearLayout layoutVCode;


    @BindView(R.id.layoutMyAddres)
    RelativeLayout layoutMyAddres;
    @BindView(R.id.layoutCollection)
    RelativeLayout layoutCollection;

    @BindView(R.id.layoutNickName)
    LinearLayout layoutNickName;
    @BindView(R.id.layoutBrowseHis)
    RelativeLayout layoutBrowseHis;
    @BindView(R.id.tv_period_order_count)
    TextView tv_period_order_count;
    @BindView(R.id.win_count)
    TextView tv_win_count;
    @BindView(R.id.layoutWithdraw)
    RelativeLayout layoutWithdraw;
    @BindView(R.id.layoutExtension)
    RelativeLayout layoutExtension;
    /**
     * Cache file "user-avatar.jpg" created in setattribute; the camera writes here, the crop
     * overwrites it, and the crop-result branch uploads its path.
     */
    private File file;
    /**
     * Uri form of file handed to the camera and to the crop step; it is null until setattribute
     * has run.
     */
    private Uri uri;
    /**
     * The request codes 1, 3 and 4 must stay distinct from each other and from
     * RequestCode.PHOTO_REQUEST, since onActivityResult routes on them.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1;

    /** * 裁剪后图片 */
    public static final int REQUEST_CODE_CROP_PHOTO = 3;

    public static final int REQUEST_CODE_NICKNAME = 4;

    /** * 用户图像选择 */
    private UserAvatarPop userAvatarPop;

    AlbumUtil albumUtil;
    private AboutBean aboutBean;

    /**
     * Optional host callback; it may stay null, and loginOutApi checks for that before calling it.
     */
    private OnLoginOutListener onLoginOutListener;
    /**
     * One shared uploader whose listener is replaced before each upload, so results go to
     * whichever branch of onActivityResult set it last.
     */
    private UploadImageUtil uploadImageUtil;

    /**
     * Lets the host react after a confirmed logout; pass null to stop notifications.
     */
    public void setOnLoginOutListener(OnLoginOutListener onLoginOutListener) {
        this.onLoginOutListener = onLoginOutListener;
    }

    @Override
    protected void initView() {
        // The helpers are created before the popup listener that uses them is registered.
        uploadImageUtil = new UploadImageUtil(getActivity());
        albumUtil = new AlbumUtil(getActivity());
        userAvatarPop = new UserAvatarPop(getActivity());
        // Popup position 0 takes a photo and any other position opens the album. If the camera
        // permission group is not fully granted, nothing happens.
        userAvatarPop.setUserAvatarListener(position -> andPermissionUtil.checkPermissionMedia(Permission.Group.CAMERA, new OnAndPermissionListener() {
            @Override
            public void onAndPermissionListener(boolean isFull) {
                if (isFull) {
                    if (position == 0) {
                        uploadAvatarFromPhotoRequest();
                    } else {
                        albumUtil.toPhotoAlbum(false, true);
                    }

                }
            }
        }));
        // Must run before any camera capture, because uploadAvatarFromPhotoRequest and
        // startPhotoZoom read file and uri.
        setattribute();

        rltAccountList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyAccountListActivity.class);
                startActivity(intent);
            }
        });
        // Only one of the two layouts is visible. onViewClicked and getUserInfoApi cover both sets
        // of views, so either layout works.
        if (DownloadUtil.isOpen()) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // getAboutApi runs here and again inside loadData, so the first load requests about data
        // twice along with user info.
        presenter.getAboutApi();
        loadData();
    }

    public void loadData() {
        // Public so the host can refresh the page; it returns quietly if the presenter has not
        // been created yet.
        if (presenter == null) return;
        presenter.getUserInfo();
        presenter.getAboutApi();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes profile data each time the fragment resumes, but only while a user is logged
        // in.
        if (UserUtil.isLogin()) {
            if (presenter != null)
                presenter.getUserInfo();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again with show/hide gets no onResume, so the refresh is repeated here
        // when it becomes visible.
        if (!hidden && UserUtil.isLogin()) {
            presenter.getUserInfo();
        }
    }

    @Override
    protected MinePresenter createPresenterInstance() {
        return new MinePresenter();
    }

    private void setattribute() {
        // Below Android N a plain file Uri is used. From N on, the Uri comes from FileProvider,
        // whose authority string must match a provider declared in the manifest or getUriForFile
        // throws.
        file = new File(getCachePath(getContext()), "user-avatar.jpg");
        // 适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(getContext(), "com.bridelix.cloud.fileprovider", file);
        }
    }

    /** * 获取设备cache路径 */
    public static String getCachePath(Context context) {
        String cachePath;
        // Uses the external cache directory when external storage is mounted or built in,
        // otherwise the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /** * 拍照上传头像 */
    final void uploadAvatarFromPhotoRequest() {
        // EXTRA_OUTPUT makes the camera write the full image to uri, so the result Intent is not
        // read and onActivityResult works from file. The read grant lets the camera app open a
        // FileProvider Uri.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Every id listed here needs a case below. Several ids share one action, because the two
     * alternate layouts duplicate controls.
     */
    @OnClick({R.id.imguserhead,R.id.layoutMyAddres, R.id.imguserhead1, R.id.layoutservice, R.id.layoutaddress, R.id.layoutAbout,
            R.id.layoutEqit, R.id.layoutAccount, R.id.layoutEqit1, R.id.layoutAbout1, R.id.layoutbuyhistory,R.id.layoutNickName,
            R.id.layoutCollection,R.id.relayoutKefu,R.id.layoutBuyHis,R.id.tvNickName1, R.id.layoutBrowseHis, R.id.layoutWithdraw,
            R.id.layoutWithdraw1, R.id.layoutExtension, R.id.layout_vCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imguserhead1:
                // Both avatar views open the same popup, anchored to whichever view was tapped.
                userAvatarPop.showPop(view);
                break;
            case R.id.imguserhead:
                userAvatarPop.showPop(view);
                break;
            case R.id.layoutservice:
                // Customer service is loaded first; the dialog opens in onSuccessCustome once the
                // data returns.
                presenter.getCustomeApi();
                break;
            case R.id.layoutaddress:
                Skip.toAddress(getActivity());
                break;
            case R.id.layoutbuyhistory:
                Intent intent = new Intent(getActivity(), BuyShopRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutAbout:
                Skip.toWeb(getActivity(), "关于我们", "https://h5.app-site.example/#/app/about");
                break;
            case R.id.layoutAbout1:
                Skip.toWeb(getActivity(), "关于我们", "https://h5.app-site.example/#/app/about");
                break;
            case R.id.layoutEqit:
                // Logout is only requested on confirm; cancel just closes the dialog.
                AppDialog.getDialogShowAndCancel(mActivity.get(), "", "\n确定要退出登录吗？\n", "确定", "取消", new OnAppSureAndCancelListener() {
                    @Override
                    public void onDialogSure() {
                        presenter.postLogout();
                    }

                    @Override
                    public void onDialogCancel() {

                    }
                });
                break;
            case R.id.layout_vCode:
                // Copies whatever invite code getUserInfoApi last placed in the text view.
                ToastUtil.getCopy(tv_invite_code.getText().toString());
                break;
            case R.id.layoutNickName:
                // The current nickname is passed in for editing. A RESULT_OK with
                // REQUEST_CODE_NICKNAME in onActivityResult triggers a profile refresh.
                Skip.toUpDateNickName(getActivity(), tvNickName.getText().toString(), REQUEST_CODE_NICKNAME);
                break;
            case R.id.layoutAccount:
                Skip.toAccount(getActivity());
                break;
            case R.id.layoutEqit1:
                AppDialog.getDialogShowAndCancel(mActivity.get(), "", "\n确定要退出登录吗？\n", "确定", "取消", new OnAppSureAndCancelListener() {
                    @Override
                    public void onDialogSure() {
                        presenter.postLogout();
                    }

                    @Override
                    public void onDialogCancel() {

                    }
                });
                break;
            case R.id.layoutMyAddres:
                Skip.toAddress(getActivity());
                break;
            case R.id.layoutCollection:
                Skip.toCollection(getActivity());
                break;
            case R.id.relayoutKefu:
                presenter.getCustomeApi();
                break;
            case R.id.tvNickName1:
                Skip.toUpDateNickName(getActivity(), tvNickName1.getText().toString(), REQUEST_CODE_NICKNAME);
                break;
            case R.id.layoutBuyHis:
                startActivity(new Intent(getActivity(), BuyShopRecordsActivity.class));
                break;
            case R.id.layoutBrowseHis:
                Intent hisintent = new Intent(getContext(), BrowseHisActivity.class);
                getActivity().startActivity(hisintent);
                break;
            case R.id.layoutWithdraw:
                Skip.toWithdraw(getActivity());
                break;
            case R.id.layoutWithdraw1:
                Skip.toWithdraw(getActivity());
                break;
            case R.id.layoutExtension:
                Skip.toExtension(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera and crop steps chain through request codes: capture OK starts a crop of the
        // same uri, crop OK uploads file, and nickname OK refetches user info.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            startPhotoZoom(uri);

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CROP_PHOTO) {
            // The listener is set before toUpload so this branch receives the callbacks. Unlike
            // the album branch, a failure also shows a toast.
            uploadImageUtil.setOnUploadImageListener(new OnUploadImageListener() {
                @Override
                public void onUploadImageSuccess(String imgUrl) {
                    hideDialog();
                    //用户头像上传成功
                    Glide.with(getActivity()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imguserhead);
                    Glide.with(getActivity()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icondefaulthead).into(imguserhead1);
                    // The uploaded URL goes to the presenter as the second argument, with an empty
                    // string as the first.
                    presenter.postSetUserInfo("", imgUrl);
                }

                @Override
                public void onUploadImageFailed() {
                    hideDialog();
                    showToast("上传失败");
                }
            });
            // Uploads the cropped image, since the crop step wrote its output over file.
            uploadImageUtil.toUpload(file.getPath());
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NICKNAME) {
            presenter.getUserInfo();
        }


        // 相册选图裁剪结果
        if (data != null && requestCode == RequestCode.PHOTO_REQUEST) {
            ArrayList<String> tempImages = Durban.parseResult(data);
            // An empty result list ends handling without showing the upload dialog.
            if (tempImages.size() == 0) {
                return;
            }
            uploadImageUtil.setOnUploadImageListener(new OnUploadImageListener() {
                @Override
                public void onUploadImageSuccess(String imgUrl) {
                    hideDialog();
                    //用户头像上传成功
                    Glide.with(getActivity()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imguserhead);
                    Glide.with(getActivity()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icondefaulthead).into(imguserhead1);
                    presenter.postSetUserInfo("", imgUrl);
                }

                @Override
                public void onUploadImageFailed() {
                    hideDialog();
                }
            });
            // The dialog opened here is closed in both upload callbacks. Only the first selected
            // path is uploaded.
            showDialog("图片上传中");
            uploadImageUtil.toUpload(tempImages.get(0));

        }


    }

    /**
     * Crops the image at uri to a 1:1 aspect and saves it as JPEG in file; the result comes back
     * as REQUEST_CODE_CROP_PHOTO.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the crop activity open a FileProvider content Uri on Android N and
        // later.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Writes the crop back to the same cache file the camera used. The crop branch of
        // onActivityResult therefore always uploads file.getPath().
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", "JPEG");
        // 裁剪后返回原URI地址
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    @Override
    public void onNickNameSuccess(Object response) {

    }

    @Override
    public void onSuccessAbout(AboutBean about) {
        // Keeps the latest about response; no other method shown here reads it.
        aboutBean = about;
    }

    @Override
    public void onSuccessCustome(CustomeBean data) {
        // With a null response the dialog still opens, receiving an empty string under the "data"
        // key.
        String url = "";
        if (data != null) {
            url = data.official_wechat;
        }
        DialogWxComerFragment fragment = new DialogWxComerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", url);
        fragment.setArguments(bundle);
        // The dialog is shown on the hosting activity, cast to FragmentActivity.
        fragment.show((FragmentActivity) mActivity.get());

    }

    @Override
    public void getAccountDetailApis(List<PromotionBean> data) {

    }

    @Override
    public void loginOutApi(String data) {
        // The local session is cleared first, then the host is notified, then the login screen is
        // opened. This fragment itself is not closed here.
        UserUtil.signOut();
        if (onLoginOutListener != null) {
            onLoginOutListener.onLoginOut();
        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void getUserInfoApi(InfoBean bean) {
        // An empty nickname falls back to the mobile number, masked when it is longer than 7
        // characters. For example, "12345678901" becomes "123" + "****" + "8901" = "123****8901".
        // A mobile of 7 characters or fewer is shown unmasked.
        if (TextUtils.isEmpty(bean.nickname)) {
            if (!TextUtils.isEmpty(bean.mobile) && bean.mobile.length() > 7) {
                String mobile = bean.mobile.substring(0, 3) + "****" + bean.mobile.substring(7, bean.mobile.length());
                tvNickName.setText(mobile);
                tvNickName1.setText(mobile);
            } else {
                tvNickName.setText(bean.mobile);
                tvNickName1.setText(bean.mobile);
            }
        } else {
            tvNickName.setText(bean.nickname);
            tvNickName1.setText(bean.nickname);
        }
        // Persists the invite code as well as showing it, which the copy action then reads back
        // from the text view.
        UserUtil.saveCode(bean.my_code);
        tv_invite_code.setText(bean.my_code);
        // Numeric counters and the balance are turned into text with String.valueOf before
        // display.
        tv_period_order_count.setText(String.valueOf(bean.period_order_count));
        tv_win_count.setText(String.valueOf(bean.win_count));
        //账户余额
        tv_game_money.setText(String.valueOf(bean.game_money));
        // Both avatar views load the same URL with a circular crop, using the default head image
        // as placeholder while loading.
        Glide.with(getActivity()).load(bean.avatar).apply(RequestOptions
                .bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icondefaulthead)
                .into(imguserhead);
        Glide.with(getActivity()).load(bean.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icondefaulthead).into(imguserhead1);
    }

    /**
     * Implemented by the host to learn that logout has completed.
     */
    public interface OnLoginOutListener {
        void onLoginOut();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minepage;
    }

    @Override
    public void onListApiFailure(Throwable ex, String message) {

    }
}
