/*
 * Shows a seven-day sign-in grid and a list of daily reward tasks, both filled through the
 * MainZhuanQianContract.View callbacks of its presenter. setSettingData brings the sign, bonus and
 * exchange settings, and setData brings the user's counters and claimed flags. Both end in
 * setTaskList, which builds rows only once each has arrived at least once. A click either asks the
 * presenter to sign in or claim a reward code, or starts a task by posting an EventBus event or
 * opening an activity. get_today_bonus turns a reward code into an amount for a dialog, and
 * reloads happen on resume and on the "领取奖励" event.
 */
package com.altavan.zwyt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.R;
import com.altavan.base.BaseBindingFragment;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.FragmentMainZhuanQianBinding;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.HongBaoBtnDialog;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.DealerBean;
import com.altavan.zwyt.bean.GoodBean;
import com.altavan.zwyt.bean.SettingBonusSettingBean;
import com.altavan.zwyt.bean.SignSettingBean;
import com.altavan.zwyt.bean.UserInfoBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;
import com.altavan.zwyt.bean.ZQListBean;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;
import com.altavan.zwyt.main_my.activity.TabActivity;
import com.altavan.zwyt.main_my.activity.TeamInviteFriendActivity;
import com.altavan.zwyt.main_zq.MainQDContentAdapter;
import com.altavan.zwyt.main_zq.MyContentList4Adapter;
import com.altavan.zwyt.request.MainZhuanQianContract;
import com.altavan.zwyt.request.MainZhuanQianPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View of MainZhuanQianContract. mBinding and mPresenter come from the base class,
 * and mPresenter is the object built in createPresenter.
 */
public class MainZhuanQianFragment1 extends BaseBindingFragment<FragmentMainZhuanQianBinding, MainZhuanQianPresenter> implements MainZhuanQianContract.View {

    /**
     * Starting list handed to signAdapter. setSignList later gives the adapter a new list through
     * setList, so later grids are not built in this list.
     */
    List<GoodBean> signCells = new ArrayList<>();
    private MainQDContentAdapter signAdapter;

    /**
     * Starting list for taskAdapter. Every later rebuild hands the adapter goodsList instead.
     */
    private List<ZQListBean> taskRows = new ArrayList<>();
    private MyContentList4Adapter taskAdapter;
    /**
     * Last user info from setData. setTaskList returns early while it is null, and rows 10 to 15,
     * 102 and 103 read their counts and claimed flags from it directly.
     */
    private UserInfoBean userBean;
    /**
     * Days signed in the current run, from setData. Grid positions are zero-based, so position
     * sign_day is today's cell: with sign_day 2 it is the third cell.
     */
    private int sign_day;
    /**
     * Total sign-in days, used here only for the text of tv3231.
     */
    private int sign_count;
    /**
     * Amount of the cell that can be claimed today. getSignString and the grid click set it, and
     * get_today_bonus shows it for code "00". It stays empty until one of them runs.
     */
    private String userSignMoney = "";

    /**
     * One list reused by every rebuild: setTaskList clears it and then passes this same instance
     * to taskAdapter.setList.
     */
    List<ZQListBean> goodsList = new ArrayList<>();
    /**
     * Used only to turn the advertisement type setting into JSON text for the substring tests in
     * setTaskList.
     */
    Gson gson = new Gson();
    /**
     * Goal for rows 9 to 15 and row 102. The other rows compare against the literal 10, 5 or 30.
     */
    int taskGoal = 10;
    /**
     * Bonus texts copied from the bonus settings in setSettingData, and null until then. Rows
     * print "0" for a null or empty value, while get_today_bonus passes them to the dialog as they
     * are.
     */
    private String advertisement_bonus;
    private String video_bonus;
    private String un_lock_bonus;
    private String red_packet_bonus;
    private String invite_user_bonus;
    /**
     * Daily counters copied from user info in setData. All are 0 until its first call.
     */
    private int today_advertisement_finish_count;
    private int today_advertisement_ylh_finish_count;
    private int today_advertisement_ks_finish_count;
    private int today_course_finish_count;
    private int today_course_un_lock_count;
    /**
     * Claimed flags from setData. A value of 1 turns a row that reached its goal from rwType 2
     * into 3.
     */
    private int video_mission;
    private int un_lock_mission;
    private int red_packet_mission;
    private int advertisement_mission;//通用广告任务领取状态:0无1已领取
    private int ylh_advertisement_mission;
    private int ks_advertisement_mission;
    private int video_thirty_mission;
    private int today_invite_user_count;
    private int invite_user_mission;
    private int advertisement_twenty_mission;
    private String visit_ylh_advertisement_bonus;
    private String twenty_advertisement_bonus;
    private String thirty_video_bonus;
    /**
     * Set to 1 once today's sign-in is done. Both the grid click and getSignString then stop
     * offering today's cell.
     */
    private int today_is_sign;

    /**
     * Runs on the main thread because it writes tv313 directly. Refreshes the balance and then
     * asks the presenter to reload. The balance text must parse as a double for showExchangedMoney.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {
        // Message types other than "领取奖励" fall through the switch and are ignored.
        switch (messageEventBus.getMessageType()) {
            case "领取奖励":
                // The balance comes from AccountUtils, not from the event.
                mBinding.tv313.setText(AccountUtils.getMoney());
                if (mPresenter != null)
                    mPresenter.getData();
                break;

        }
    }

    @Override
    public FragmentMainZhuanQianBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without the container, so container is unused and the root view
        // is not attached here.
        return FragmentMainZhuanQianBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // The grid adapter starts with signCells. Its click listener below acts only on today's
        // unsigned cell.
        signAdapter = new MainQDContentAdapter(signCells, getActivity());
        signAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodBean>() {
            @Override
            public void onItemClicked(int position, GoodBean data) {
                // Only the cell at position sign_day reacts, and only while today_is_sign is not
                // 1. Example: with sign_day 3 and today_is_sign 0, the fourth cell calls userSign
                // and clicks on every other cell do nothing.
                if (position == sign_day && today_is_sign != 1) {
                    // Stored before the request so the "00" dialog in get_today_bonus can show
                    // this cell's amount.
                    userSignMoney = data.getAmount();
                    mPresenter.userSign();//签到
                }
            }
        });
        // Seven spans, one per day of the list built by setSignList.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rv322.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the grid redraws without change animations when setSignList
        // replaces the list.
        mBinding.rv322.setItemAnimator(null);
        // Both spacing values are 0 dp, so the seven cells sit edge to edge.
        mBinding.rv322.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 0)));
        mBinding.rv322.setAdapter(signAdapter);


        //领取奖励
        taskAdapter = new MyContentList4Adapter(taskRows, getContext());
        // Maps a task row to its action. rwType 2 (goal reached, not claimed) sends the row's
        // reward-type string to the presenter. Any other state starts the task through an event or
        // an activity. Codes without a branch in get_today_bonus, such as "20", show
        // advertisement_bonus there.
        taskAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<ZQListBean>() {
            @Override
            public void onItemClicked(int position, ZQListBean data) {
                try {
                    // The row id picks the branch, and within it rwType 2 picks claiming over
                    // starting. Example: row 8 at 10 of 10 ads and unclaimed has rwType 2, so it
                    // sends "80". At 4 of 10 it has rwType 1 and posts "获取优量汇广告" instead.
                    if (data.getId() == 0) {
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("20");
                            return;
                        }
                        //跳转到刷广告
                        EventBus.getDefault().post(new MessageEventBus("获取广告", "")); //发送事件
                    } else if (data.getId() == 1) {
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("10");
                            return;
                        }
                        // Posts homeSetPage with 0. What that opens is up to the subscriber of
                        // this event.
                        EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0)); //发送事件
                    } else if (data.getId() == 2) {
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("30");
                            return;
                        }
                        EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0)); //发送事件
                    } else if (data.getId() == 3) {
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("40");
                            return;
                        }
                        //跳转到刷广告
                        EventBus.getDefault().post(new MessageEventBus("获取广告", "")); //发送事件
                    } else if (data.getId() == 4) {//30集短剧
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("50");
                            return;
                        }
                        EventBus.getDefault().post(new MessageEventBus("homeSetPage", 0)); //发送事件
                    } else if (data.getId() == 5) {//邀请好友
                        if (data.getRwType() == 2)//领取奖励
                        {
                            // Unlike ids 0 to 4, this claim uses if/else instead of return, and
                            // both forms end the handler.
                            mPresenter.get_today_bonus("70");
                        } else
                            startActivity(new Intent(getContext(), TeamInviteFriendActivity.class));

                    } else if (data.getId() == 102) {//邀请10位好友
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("102");
                        } else {
                            startActivity(new Intent(getContext(), TeamInviteFriendActivity.class));

                        }

                    } else if (data.getId() == 103) {//邀请30位好友
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("103");
                        } else {
                            startActivity(new Intent(getContext(), TeamInviteFriendActivity.class));
                        }

                    } else if (data.getId() == 6) {//广告
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("60");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取广告", "")); //发送事件

                    } else if (data.getId() == 8) {//优量汇广告
                        // Ids 8 to 15 post one event for each ad source. Their claim codes are
                        // "80", "90", "100", "110" and "104" to "107", in the order of the ids.
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("80");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取优量汇广告", "")); //发送事件

                    } else if (data.getId() == 9) {//快手
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("90");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取快手广告", "")); //发送事件

                    } else if (data.getId() == 10) {//穿山甲
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("100");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取穿山甲广告", "")); //发送事件

                    } else if (data.getId() == 11) {//百度
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("110");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取百度广告", "")); //发送事件

                    } else if (data.getId() == 12) {//猫眼广告
                        if (data.getRwType() == 2)//领取奖励
                        {
                            // Id 12 claims with "104", the same number as the trial row's id.
                            // get_today_bonus treats "104" as this row's bonus.
                            mPresenter.get_today_bonus("104");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取猫眼广告", "")); //发送事件

                    } else if (data.getId() == 13) {//猫眼广告1
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("105");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取猫眼广告1", "")); //发送事件

                    } else if (data.getId() == 14) {//猫眼广告2
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("106");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取猫眼广告2", "")); //发送事件

                    } else if (data.getId() == 15) {//猫眼广告3
                        if (data.getRwType() == 2)//领取奖励
                        {
                            mPresenter.get_today_bonus("107");
                        } else
                            EventBus.getDefault().post(new MessageEventBus("获取猫眼广告3", "")); //发送事件

                    } else if (data.getId() == 104) {//试玩任务
                        // Row 104 has no claim step: any click opens TabActivity with type 1.
                        // requireContext throws if the fragment is detached, and the catch below
                        // takes that exception.
                        Intent intent = new Intent(requireContext(), TabActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mBinding.rv334.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv334.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 10)));
        mBinding.rv334.setAdapter(taskAdapter);
        // Channel "6661" hides the withdrawal entry, and the listener repeats the check so it
        // never opens MyWithdrawalActivity on that channel.
        if ("6661".equals(App.channelCode)) {
            mBinding.tv312.setVisibility(View.GONE);
        }
        mBinding.tv312.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"6661".equals(App.channelCode))
                    startActivity(new Intent(getContext(), MyWithdrawalActivity.class));
            }
        });
        // Registered last, after the views that EventBusListen writes to are set up. EventBus
        // rejects a second registration of the same subscriber, so this must not run again before
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the seven-day grid from the sign-in settings. Each GoodBean carries the day's amount
     * in amount and its label in desc. sign_day and today_is_sign come from the last
     * setData; before the first one both are 0.
     */
    private void setSignList(SignSettingBean data) {

        // A fresh list for each call, so a rebuild never mixes with the cells of the previous
        // grid.
        List<GoodBean> list = new ArrayList<>();

        GoodBean listBean = new GoodBean();
        listBean.setAmount(data.getFirst_sign());
        // getSignString fills count and desc from the day number, 1 to 7, and the stored sign
        // state.
        listBean = getSignString(listBean, 1);
        list.add(listBean);

        GoodBean listBean2 = new GoodBean();
        listBean2.setAmount(data.getSecond_sign());
        listBean2 = getSignString(listBean2, 2);
        list.add(listBean2);

        GoodBean listBean3 = new GoodBean();
        listBean3.setAmount(data.getThird_sign());
        listBean3 = getSignString(listBean3, 3);
        list.add(listBean3);


        GoodBean listBean4 = new GoodBean();
        listBean4.setAmount(data.getFourth_sign());
        listBean4 = getSignString(listBean4, 4);
        list.add(listBean4);


        GoodBean listBean5 = new GoodBean();
        listBean5.setAmount(data.getFifth_sign());
        listBean5 = getSignString(listBean5, 5);
        list.add(listBean5);


        GoodBean listBean6 = new GoodBean();
        listBean6.setAmount(data.getSixth_sign());
        listBean6 = getSignString(listBean6, 6);
        list.add(listBean6);


        GoodBean listBean7 = new GoodBean();
        listBean7.setAmount(data.getSeventh_sign());
        listBean7 = getSignString(listBean7, 7);
        list.add(listBean7);

        signAdapter.setList(list);
        // While fewer than seven days are counted, sign-in is requested at once without a click.
        // Unlike the grid click, this does not check today_is_sign. sign_day still holds 0 if
        // setData has not run yet.
        if (sign_day < 7) {
            mPresenter.userSign();//签到
        }
    }

    /**
     * Picks a cell's state from its day i, 1 to 7, and sign_day. With sign_day 2 and today
     * unsigned, days 1 and 2 get count 0 and "已领". Day 3 gets "可领" and count 1 and sets
     * userSignMoney, and days 4 to 6 get count 1 and "4天" to "6天". If today is signed, day 3 is
     * just "3天" with count 1.
     */
    private GoodBean getSignString(GoodBean bean, int i) {


        String label = i + "天";
        // Today's cell is day sign_day + 1, and it is claimable only while today_is_sign is not 1.
        if (i - 1 == sign_day && today_is_sign != 1) {
            label = "可领";
            userSignMoney = bean.getAmount();

            bean.setCount(1);

        } else {
            // Days from sign_day + 1 on are still ahead, and earlier days are already claimed.
            if (sign_day + 1 <= i) {
                bean.setCount(1);

            } else {
                bean.setCount(0);
                label = "已领";
            }
        }

        // Day 7 always ends with count 2 and "7天", overriding the steps above, unless all seven
        // days are signed including today. With sign_day 6 unsigned, day 7 still sets
        // userSignMoney in the first branch, but its label stays "7天".
        if (i == 7) {
            bean.setCount(2);
            label = i + "天";
            if (today_is_sign == 1 && sign_day == 7) {
                label = "已领";
                bean.setCount(0);
            }

        }

        bean.setDesc(label);
        return bean;
    }

    /**
     * Whole bonus settings from the last setSettingData. Rows 9 to 15, 102 and 103 read their
     * bonus texts from it directly instead of from copied fields.
     */
    private SettingBonusSettingBean bonusSetting = null;

    /**
     * Rebuilds the task list from the stored counters and bonusSetting. It is called from both setData
     * and setSettingData, so it runs with whatever the other has stored so far. goodsList is
     * cleared first; with no bonus settings or no user yet it returns before the adapter is given
     * a new list.
     * Rows are added in this order: trial task 104, ad rows 8 to 15, then invite rows 5, 102 and
     * 103.
     */
    private void setTaskList() {
        goodsList.clear();
        if (bonusSetting == null || userBean == null) return;
        // Each ad row is enabled by a substring test on this JSON text. Example: if it serializes
        // to ["20","52"], rows 8 and 14 are built and the other ad rows are skipped. A null
        // setting serializes to "null", which enables none.
        String visit_advertisement_type = gson.toJson(bonusSetting.getVisit_advertisement_type());//类型

        // The trial row appears only with the kxxq.json SDK config. It gets no rwType here, and
        // its click always opens TabActivity.
        if ("kxxq.json".equals(App.djSdkConfigFileName)) {
            //体验任务奖励
            ZQListBean zq0 = new ZQListBean();
            zq0.setTitle("试玩任务奖励");
            zq0.setDescription("邀请好友");
            zq0.setProgress("");
            zq0.setBonus("+");

            zq0.setIconRes(R.mipmap.ic_zq_bg_lgg);
            zq0.setId(104);
            goodsList.add(zq0);
        }
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("20")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个A广告领奖");
            // Row 8 reads the copied ylh counter and bonus fields, unlike rows 10 to 15, which
            // read userBean and bonusSetting.
            zq2.setDescription("完成可领取红包和短剧广告次数,\n已完成" + today_advertisement_ylh_finish_count + "/10");
            zq2.setProgress("");
            zq2.setBonus("+" + (!TextUtils.isEmpty(visit_ylh_advertisement_bonus) ? visit_ylh_advertisement_bonus : "0"));
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            // rwType: 0 not started, 1 in progress, 2 goal reached and claimable, 3 already
            // claimed. The claimed flag is only consulted once the goal is reached. This row's
            // goal is the literal 10, not taskGoal.
            if (today_advertisement_ylh_finish_count > 0 && today_advertisement_ylh_finish_count < 10) {
                zq2.setRwType(1);
            } else if (today_advertisement_ylh_finish_count >= 10) {
                zq2.setRwType(2);//领取奖励
                if (ylh_advertisement_mission == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(8);//优量汇

            goodsList.add(zq2);
        }


        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("30")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个B广告领奖");
            int finishCount = 0;
            try {
                finishCount = today_advertisement_ks_finish_count;
            } catch (ArithmeticException e) {

            }
            zq2.setDescription("完成可领取红包和短剧广告次数,\n已完成" + finishCount + "/" + 10);
            String visit_ks_advertisement_bonus = "0";
            // The bonus comes straight from bonusSetting and falls back to "0" when it is empty.
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_ks_advertisement_bonus()))
                visit_ks_advertisement_bonus = bonusSetting.getVisit_ks_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_ks_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            // The goal is taskGoal while the progress text keeps the literal 10, so changing
            // taskGoal leaves the "/10" label as it is.
            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (ks_advertisement_mission == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(9);//快手

            goodsList.add(zq2);
        }

        // "10" enables id 10. In the same way "40" maps to id 11, "50" to 12, "51" to 13, "52" to
        // 14 and "53" to 15, each with its own counter, bonus, claimed flag and claim code in the
        // click handler.
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("10")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个C广告领奖");
            int finishCount = 0;
            try {
                // Rows 10 to 15 take their count and claimed flag straight from userBean. Example
                // with taskGoal 10: 0 gives rwType 0, 7 gives 1, 10 unclaimed gives 2, and 12 with
                // the flag at 1 gives 3.
                finishCount = userBean.getToday_advertisement_csj_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_csj_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_csj_advertisement_bonus()))
                visit_csj_advertisement_bonus = bonusSetting.getVisit_csj_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_csj_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getCsj_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(10);//穿山甲

            goodsList.add(zq2);
        }
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("40")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个D广告领奖");
            int finishCount = 0;
            try {
                finishCount = userBean.getToday_advertisement_bd_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_bd_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_bd_advertisement_bonus()))
                visit_bd_advertisement_bonus = bonusSetting.getVisit_bd_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_bd_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getBd_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(11);//百度

            goodsList.add(zq2);
        }
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("50")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个E广告领奖");
            int finishCount = 0;
            try {
                finishCount = userBean.getToday_advertisement_cateye_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_cateye_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_cateye_advertisement_bonus()))
                visit_cateye_advertisement_bonus = bonusSetting.getVisit_cateye_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_cateye_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getCateye_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(12);//猫眼

            goodsList.add(zq2);
        }
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("51")) {

            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个G广告领奖");
            int finishCount = 0;
            try {
                finishCount = userBean.getToday_advertisement_cateye1_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_cateye1_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_cateye1_advertisement_bonus()))
                visit_cateye1_advertisement_bonus = bonusSetting.getVisit_cateye1_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_cateye1_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getCateye1_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(13);//猫眼

            goodsList.add(zq2);
        }
        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("52")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个F广告领奖");
            int finishCount = 0;
            try {
                finishCount = userBean.getToday_advertisement_cateye2_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_cateye2_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_cateye2_advertisement_bonus()))
                visit_cateye2_advertisement_bonus = bonusSetting.getVisit_cateye2_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_cateye2_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getCateye2_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(14);//猫眼

            goodsList.add(zq2);
        }

        if (!TextUtils.isEmpty(visit_advertisement_type) && visit_advertisement_type.contains("53")) {
            ZQListBean zq2 = new ZQListBean();
            zq2.setTitle("今日看10个H广告领奖");
            int finishCount = 0;
            try {
                finishCount = userBean.getToday_advertisement_cateye3_finish_count();
            } catch (ArithmeticException e) {

            }

            zq2.setDescription("完成可领取红包,\n已完成" + finishCount + "/" + 10);
            String visit_cateye3_advertisement_bonus = "0";
            if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getVisit_cateye3_advertisement_bonus()))
                visit_cateye3_advertisement_bonus = bonusSetting.getVisit_cateye3_advertisement_bonus();

            zq2.setProgress("");
            zq2.setBonus("+" + visit_cateye3_advertisement_bonus);
            zq2.setIconRes(R.mipmap.ic_zq_bg_ad);

            if (finishCount > 0 && finishCount < taskGoal) {
                zq2.setRwType(1);
            } else if (finishCount >= taskGoal) {
                zq2.setRwType(2);//领取奖励
                if (userBean.getCateye3_advertisement_mission() == 1)
                    zq2.setRwType(3);//已领取
            } else {
                zq2.setRwType(0);
            }
            zq2.setId(15);//猫眼

            goodsList.add(zq2);
        }


        //视频
        ZQListBean zq4 = new ZQListBean();
        zq4.setTitle("今日观看10集短剧");
        zq4.setDescription("观看短剧领钱，已完成");
        zq4.setProgress(today_course_finish_count + "/10");
        zq4.setBonus("+" + (!TextUtils.isEmpty(video_bonus) ? video_bonus :  "0"));
        zq4.setIconRes(R.mipmap.ic_zq_bg_lgg);
        if (today_course_finish_count > 0 && today_course_finish_count < 10) {
            zq4.setRwType(1);
        } else if (today_course_finish_count >= 10) {
            zq4.setRwType(2);//领取奖励
            if (video_mission == 1)
                zq4.setRwType(3);//已领取
        } else {
            zq4.setRwType(0);
        }
        zq4.setId(1);


        ZQListBean zq1 = new ZQListBean();
        zq1.setTitle("今日解锁10集短剧");
        zq1.setDescription("今日解锁10集短剧，已完成");
        // zq1 counts unlocked episodes, not watched ones, against 10, and its claimed flag is
        // un_lock_mission.
        zq1.setProgress(today_course_un_lock_count + "/10");
        zq1.setBonus("+" + (!TextUtils.isEmpty(un_lock_bonus) ? un_lock_bonus : "0"));
        zq1.setIconRes(R.mipmap.ic_zq_bg_lgg);

        if (today_course_un_lock_count > 0 && today_course_un_lock_count < 10) {
            zq1.setRwType(1);
        } else if (today_course_un_lock_count >= 10) {
            zq1.setRwType(2);//领取奖励
            if (un_lock_mission == 1)
                zq1.setRwType(3);//已领取
        } else {
            zq1.setRwType(0);
        }
        zq1.setId(2);

        ZQListBean zq5 = new ZQListBean();
        zq5.setTitle("今日观看30集短剧");
        zq5.setDescription("观看短剧领钱，已完成");
        zq5.setProgress(today_course_finish_count + "/30");
        zq5.setBonus("+" + (!TextUtils.isEmpty(thirty_video_bonus) ? thirty_video_bonus : "0"));
        zq5.setIconRes(R.mipmap.ic_zq_bg_lgg);
        if (today_course_finish_count > 0 && today_course_finish_count < 30) {
            zq5.setRwType(1);
        } else if (today_course_finish_count >= 30) {
            zq5.setRwType(2);//领取奖励
            if (video_thirty_mission == 1)
                zq5.setRwType(3);//已领取
        } else {
            zq5.setRwType(0);
        }
        zq5.setId(4);

        ZQListBean zq6 = new ZQListBean();
        zq6.setTitle("今日邀请5位好友");
        zq6.setDescription("邀请好友领钱，已完成");
        zq6.setProgress(today_invite_user_count + "/5");
        zq6.setBonus("+" + (!TextUtils.isEmpty(invite_user_bonus) ? invite_user_bonus : "0"));
        zq6.setIconRes(R.mipmap.ic_zq_bg_lgg);
        // The goal here is 5 invites. Rows 102 and 103 count the same today_invite_user_count
        // against taskGoal and against 30.
        if (today_invite_user_count > 0 && today_invite_user_count < 5) {
            zq6.setRwType(1);
        } else if (today_invite_user_count >= 5) {
            zq6.setRwType(2);//领取奖励
            if (invite_user_mission == 1)
                zq6.setRwType(3);//已领取
        } else {
            zq6.setRwType(0);
        }
        zq6.setId(5);
        // Rows are appended to goodsList in build order, which is the order handed to the adapter.
        goodsList.add(zq6);


        ZQListBean zq7 = new ZQListBean();
        zq7.setTitle("今日邀请10位好友");
        // Row 102 counts the same invites against taskGoal. Its progress goes in the description
        // and its progress field stays empty.
        int finishCount = 0;
        try {
            finishCount = today_invite_user_count;
        } catch (ArithmeticException e) {

        }

        zq7.setDescription("邀请好友领钱，已完成,\n已完成" + finishCount + "/" + 10);
        String invite_user_bonus_ten = "0";
        if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getInvite_user_bonus_ten()))
            invite_user_bonus_ten = bonusSetting.getInvite_user_bonus_ten();

        zq7.setProgress("");
        zq7.setBonus("+" + invite_user_bonus_ten);
        zq7.setIconRes(R.mipmap.ic_zq_bg_lgg);
        if (finishCount > 0 && finishCount < taskGoal) {
            zq7.setRwType(1);
        } else if (finishCount >= taskGoal) {
            zq7.setRwType(2);//领取奖励
            // The claimed flags for ten and thirty invites come from userBean, not from copied
            // fields.
            if (userBean.getInvite_user_mission_ten() == 1)
                zq7.setRwType(3);//已领取
        } else {
            zq7.setRwType(0);
        }
        zq7.setId(102);
        goodsList.add(zq7);

        ZQListBean zq8 = new ZQListBean();
        zq8.setTitle("今日邀请30位好友");
        int finishCount30 = 0;
        try {
            finishCount30 = today_invite_user_count;
        } catch (ArithmeticException e) {

        }

        zq8.setDescription("邀请好友领钱，已完成,\n已完成" + finishCount30 + "/" + 30);
        String invite_user_bonus_thirty = "0";
        if (bonusSetting != null && !TextUtils.isEmpty(bonusSetting.getInvite_user_bonus_thirty()))
            invite_user_bonus_thirty = bonusSetting.getInvite_user_bonus_thirty();

        zq8.setProgress("");
        zq8.setBonus("+" + invite_user_bonus_thirty);
        zq8.setIconRes(R.mipmap.ic_zq_bg_lgg);
        // Example with taskGoal 10: 12 invites give row 5 and row 102 rwType 2, or 3 once claimed,
        // and row 103 rwType 1.
        if (finishCount30 > 0 && finishCount30 < 30) {
            zq8.setRwType(1);
        } else if (finishCount30 >= 30) {
            zq8.setRwType(2);//领取奖励
            if (userBean.getInvite_user_mission_thirty() == 1)
                zq8.setRwType(3);//已领取
        } else {
            zq8.setRwType(0);
        }
        zq8.setId(103);
        goodsList.add(zq8);

        // Hands over the reused goodsList. The next rebuild clears this same instance before
        // filling it again.
        taskAdapter.setList(goodsList);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data on every resume, not only the first.
        if (mPresenter != null)
            mPresenter.getData();


    }

    @Override
    protected MainZhuanQianPresenter createPresenter() {
        // The presenter gets the context at creation time along with this view.
        return new MainZhuanQianPresenter(getContext(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the user's counters and claimed flags into fields, then rebuilds the task list. The
     * list stays empty until setSettingData has stored bonusSetting. It also updates the balance, and
     * the converted amount only once an exchange ratio is loaded.
     */
    @Override
    public void setData(CYLoginBean data) {
        // Null data or null user info leaves every stored field and view as it was.
        if (data != null && data.getUserInfo() != null) {


            // Stored before the setTaskList call below, which returns early without it.
            userBean = data.getUserInfo();

            sign_day = data.getUserInfo().getSign_day();//签到天数
            sign_count = data.getUserInfo().getSign_count();//累计签到天数
            // tv3231 shows the total sign-in count, not the current run.
            mBinding.tv3231.setText(sign_count + "");
            today_is_sign = data.getUserInfo().getToday_is_sign();//签到
            today_advertisement_finish_count = data.getUserInfo().getToday_advertisement_finish_count();
            today_advertisement_ylh_finish_count = data.getUserInfo().getToday_advertisement_ylh_finish_count();
            today_advertisement_ks_finish_count = data.getUserInfo().getToday_advertisement_ks_finish_count();

            // The remaining count is saved through AccountUtils instead of being kept in a field.
            AccountUtils.saveToday_residue_csj_advertisement(data.getUserInfo().getToday_residue_csj_advertisement());

            today_course_finish_count = data.getUserInfo().getToday_course_finish_count();
            today_course_un_lock_count = data.getUserInfo().getToday_course_un_lock_count();

            video_mission = data.getUserInfo().getVideo_mission();
            un_lock_mission = data.getUserInfo().getUn_lock_mission();
            red_packet_mission = data.getUserInfo().getRed_packet_mission();
            advertisement_mission = data.getUserInfo().getAdvertisement_mission();//通用广告任务领取状态:0无1已领取
            ylh_advertisement_mission = data.getUserInfo().getYlh_advertisement_mission();
            today_invite_user_count = data.getUserInfo().getToday_invite_user_count();
            invite_user_mission = data.getUserInfo().getInvite_user_mission();

            video_thirty_mission = data.getUserInfo().getVideo_thirty_mission();
            ks_advertisement_mission = data.getUserInfo().getKs_advertisement_mission();
            advertisement_twenty_mission = data.getUserInfo().getAdvertisement_twenty_mission();
            setTaskList();


            if (data.getUserInfo().getDealer() != null) {
                DealerBean dealer = data.getUserInfo().getDealer();
                // tv313 holds the dealer money as text, and showExchangedMoney parses this text
                // back into a number.
                mBinding.tv313.setText(dealer.getMoney());
                // exchangeRatio starts at 0.0, so the converted amount is left alone until
                // setSettingData supplies a ratio.
                if (exchangeRatio > 0)
                    showExchangedMoney();
            }
        }


    }

    /**
     * Sign settings rebuild the grid. Bonus settings are stored in bonusSetting and the bonus fields,
     * and then the task list is rebuilt. The exchange ratio is parsed last and refreshes the
     * converted amount.
     */
    @Override
    public void setSettingData(CYLoginBean data) {
        SignSettingBean sign_setting = data.getSign_setting();
        if (data.getSign_setting() != null) {
            // The grid is built from whatever sign_day and today_is_sign setData stored last, both
            // 0 if it has not run. A later setData does not rebuild the grid.
            setSignList(sign_setting);
        }
        if (data.getBonus_setting() != null) {
            bonusSetting = data.getBonus_setting();

            // These copies feed the rows for ids 5 and 8 and codes "10" to "80" of
            // get_today_bonus. Later ad rows read bonusSetting itself.
            advertisement_bonus = data.getBonus_setting().getAdvertisement_bonus();
            visit_ylh_advertisement_bonus = data.getBonus_setting().getVisit_ylh_advertisement_bonus();
            video_bonus = data.getBonus_setting().getVideo_bonus();
            un_lock_bonus = data.getBonus_setting().getUn_lock_bonus();
            red_packet_bonus = data.getBonus_setting().getRed_packet_bonus();
            invite_user_bonus = data.getBonus_setting().getInvite_user_bonus();
            twenty_advertisement_bonus = data.getBonus_setting().getTwenty_advertisement_bonus();
            thirty_video_bonus = data.getBonus_setting().getThirty_video_bonus();
            // Rebuilds with the new bonus texts. It returns early if no user info has arrived yet.
            setTaskList();

        }
        if (data != null && data.getWithdraw_setting() != null && !TextUtils.isEmpty(data.getWithdraw_setting().getExchange_ratio())) {
            // parseDouble throws NumberFormatException for a ratio that is not numeric.
            exchangeRatio = Double.parseDouble(data.getWithdraw_setting().getExchange_ratio());
            // Converts without the ratio check that setData makes before its own call.
            showExchangedMoney();

        }
    }

    /**
     * 0.0 means no ratio has been loaded yet, and setData checks for it before converting.
     */
    private Double exchangeRatio = 0.0;

    /**
     * Shows the balance in tv313 converted by exchangeRatio. Example: text "1000" with ratio 10000 calls
     * AccountUtils.divide(1000.0, 10000.0). Empty text shows "≈ 0.0元", and non-numeric text throws
     * NumberFormatException.
     */
    private void showExchangedMoney() {

        // The balance is read back from the text view, so the converted amount follows whatever
        // tv313 last showed, whether set by setData or by the "领取奖励" event.
        String price = "≈ " + (!TextUtils.isEmpty(mBinding.tv313.getText().toString()) ? AccountUtils.divide(Double.parseDouble(mBinding.tv313.getText().toString()), exchangeRatio) : 0.0) + "元";
        mBinding.tvProportion.setText(price);
    }

    @Override
    public void setAdData(List<WithdrawalInfoListBean> data) {
    }

    /**
     * Picks the amount shown in a claim dialog from its reward-type code. "00" is the sign-in
     * reward. "80" and "90" title the dialog with the unlock count from bonusSetting. The branches from
     * "80" on read bonusSetting, which only setSettingData assigns.
     */
    @Override
    public void get_today_bonus(String rewardType) {
        String bonus = advertisement_bonus;
        // Each code is the one the matching row's click sends. Example: a claim on row 5 sends
        // "70", so the dialog shows invite_user_bonus.
        if ("10".equals(rewardType)) {
            bonus = video_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("00".equals(rewardType)) {
            // userSignMoney is set by getSignString or the grid click, and it is empty before
            // either runs.
            bonus = userSignMoney;
            setDialog(bonus, "签到奖励", getActivity());
        } else if ("30".equals(rewardType)) {
            bonus = un_lock_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("40".equals(rewardType)) {
            bonus = red_packet_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("50".equals(rewardType)) {
            bonus = thirty_video_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("60".equals(rewardType)) {
            // Code "60" shows twenty_advertisement_bonus even though it is the claim code of id 6.
            bonus = twenty_advertisement_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("70".equals(rewardType)) {
            bonus = invite_user_bonus;
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("80".equals(rewardType)) {
            bonus = visit_ylh_advertisement_bonus;
            // The title appends the unlock count from bonusSetting to the fixed text.
            setDialog(bonus, "解锁广告次数" + bonusSetting.getVisit_ylh_unlock_csj(), getActivity());
        } else if ("90".equals(rewardType)) {
            // From "90" on, the amount is read from bonusSetting and not from a copied field.
            bonus = bonusSetting.getVisit_ks_advertisement_bonus();
            setDialog(bonus, "解锁广告次数" + bonusSetting.getVisit_ks_unlock_csj(), getActivity());
        } else if ("100".equals(rewardType)) {
            bonus = bonusSetting.getVisit_csj_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("102".equals(rewardType)) {
            bonus = bonusSetting.getInvite_user_bonus_ten();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("103".equals(rewardType)) {
            bonus = bonusSetting.getInvite_user_bonus_thirty();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("110".equals(rewardType)) {
            bonus = bonusSetting.getVisit_bd_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("104".equals(rewardType)) {
            bonus = bonusSetting.getVisit_cateye_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("105".equals(rewardType)) {
            bonus = bonusSetting.getVisit_cateye1_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("106".equals(rewardType)) {
            bonus = bonusSetting.getVisit_cateye2_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else if ("107".equals(rewardType)) {
            bonus = bonusSetting.getVisit_cateye3_advertisement_bonus();
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());
        } else
            setDialog(bonus, "不错哦，获得了任务奖励", getActivity());


    }

    /**
     * Shows the reward dialog with the given amount and title. Either button only dismisses it.
     */
    private void setDialog(String money, String title, Context context) {
        HongBaoBtnDialog.showDialog(context, money, title, new HongBaoBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isButtonOk, HongBaoBtnDialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
