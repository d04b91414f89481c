/*
 * Shows a looping video and a grid of nine fixed price entries, then opens a payment screen for
 * the chosen entry. initData asks VideoUrlPresenter for the video, and the reply comes back
 * through onSuccessVideoUrl, which starts playback through setVideoUrl. The fragmentHidden flag,
 * set in onHiddenChanged, is shared with the player callbacks so that playback only restarts while
 * the fragment is shown. Payment is started with Extras.REQCODE, and only an OK result for that
 * code produces the success toast in onActivityResult.
 */
package com.bridelix.cloud.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.RewardAdpter;
import com.bridelix.cloud.bean.PriceListNewBean;
import com.bridelix.cloud.bean.VideoUrlBean;
import com.bridelix.cloud.contract.VideoContract;
import com.bridelix.cloud.presenter.VideoUrlPresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.MyGridView;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 打赏
 * */

public class RewardPageFragment extends BaseFragment<VideoUrlPresenter> implements View.OnClickListener, VideoContract.View {

    @BindView(R.id.gview)
    MyGridView gview;

    @BindView(R.id.video_view)
    VideoView video_view;

    @BindView(R.id.rltReward)
    RelativeLayout rltReward;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;

    /**
     * Read by the prepared and error callbacks so they do not start playback while the fragment is
     * hidden.
     */
    private boolean fragmentHidden = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(layout_top)
                .init();
        rltReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The price string of the bean last stored through setPriceListNewBean is parsed
                // as a double, for example "100" becomes 100.0, and passed with Extras.REQCODE so
                // that the payment result comes back to onActivityResult.
                money = Double.parseDouble(getPriceListNewBean().price);
                Skip.toPayment(getActivity(), Extras.REQCODE, money);

            }
        });
    }

    @Override
    protected void initData() {
        // The video URL is requested asynchronously, while the price grid is filled at once from
        // local data.
        presenter.getVideoView();
        List<PriceListNewBean> priceListNewBeans = new ArrayList<>();
        PriceListNewBean hhbean = new PriceListNewBean("10", "鲜花", "（送1000金币）");
        PriceListNewBean gbean = new PriceListNewBean("20", "瓜子", "（送2000金币）");
        PriceListNewBean exbean = new PriceListNewBean("50", "爱心", "（送5000金币）");
        PriceListNewBean mbean = new PriceListNewBean("100", "摩托", "（送1w金币）");
        PriceListNewBean cbean = new PriceListNewBean("200", "轿车", "（送2w金币）");
        PriceListNewBean hcbean = new PriceListNewBean("500", "火箭", "（送5w金币）");
        PriceListNewBean ybean = new PriceListNewBean("1000", "游艇", "（送10w金币）");
        PriceListNewBean fbean = new PriceListNewBean("2000", "飞船", "（送20w金币）");
        PriceListNewBean xbean = new PriceListNewBean("5000", "星球", "（送50w金币）");

        priceListNewBeans.add(hhbean);
        priceListNewBeans.add(gbean);
        priceListNewBeans.add(exbean);
        priceListNewBeans.add(mbean);
        priceListNewBeans.add(cbean);
        priceListNewBeans.add(hcbean);
        priceListNewBeans.add(ybean);
        priceListNewBeans.add(fbean);
        priceListNewBeans.add(xbean);
        // The cast succeeds because the list was created as an ArrayList above.
        RewardAdpter rewardAdpter = new RewardAdpter(getActivity(), (ArrayList<PriceListNewBean>) priceListNewBeans, this);
        gview.setAdapter(rewardAdpter);

    }

    private void setVideoUrl(String url) {

        // Playback is requested straight away; the prepared listener below also starts it and
        // turns on looping once the player is ready.
        video_view.setVideoPath(url);
        video_view.start();
        // The controller is attached but kept invisible, so the video has no on-screen playback
        // controls.
        MediaController mediaController = new MediaController(getActivity());
        this.video_view.setMediaController(mediaController);
        mediaController.setMediaPlayer(this.video_view);
        mediaController.setVisibility(View.INVISIBLE);
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The player can finish preparing after the fragment has been hidden, so the flag
                // prevents sound from a screen that is not visible.
                if (!fragmentHidden) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            }
        });
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //重新播放同一个视频
                Log.i("test", "播放完毕");
                // The same url captured by the callback is reloaded, restarting the video from the
                // beginning.
                Uri uri = Uri.parse(url);
                video_view.setVideoURI(uri);
                video_view.start();
            }
        });
        video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // On any player error, the video is stopped and reloaded from the same url; it
                // plays again only while the fragment is shown.
                video_view.stopPlayback();
                Uri uri = Uri.parse(url);
                video_view.setVideoURI(uri);
                if (!fragmentHidden) video_view.start();
                // Returning true marks the error as handled, so the player does not go on to call
                // the completion listener for this error.
                return true;
            }
        });
    }

    @Override
    protected VideoUrlPresenter createPresenterInstance() {
        return new VideoUrlPresenter();
    }

    @Override
    public void onSuccessPriceListNew(List<PriceListNewBean> priceListNewBeans) {

    }

    @Override
    public void onListApiFailure(Throwable throwable, String message) {

    }

    @Override
    public void onSuccessVideoUrl(VideoUrlBean urlBean) {
        if (urlBean != null) {
            // A null bean leaves the video unset and nothing plays.
            setVideoUrl(urlBean.video_url);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pausing keeps the playback position, so start resumes from the same point when the
        // fragment is shown again.
        if (hidden) {
            fragmentHidden = true;
            video_view.pause();
        } else {
            fragmentHidden = false;
            video_view.start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping playback here releases the player tied to the VideoView when the fragment is
        // destroyed.
        video_view.stopPlayback();//释放
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Read by the reward click handler; it has to be set through setPriceListNewBean before
     * rltReward is tapped.
     */
    public PriceListNewBean priceListNewBean;


    public PriceListNewBean getPriceListNewBean() {
        return priceListNewBean;
    }

    public void setPriceListNewBean(PriceListNewBean priceListNewBean) {
        this.priceListNewBean = priceListNewBean;
    }

    private double money;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without any message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only the request code used by the reward click leads to the success toast.
            case Extras.REQCODE: {
                ToastUtil.mackToastLONG("支付成功", BaseApplication.instance);
            }
            break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {

    }
}
