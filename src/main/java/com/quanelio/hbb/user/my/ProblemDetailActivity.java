/*
 * Shows one help-center question with its answer text. onCreate reads the "customer" string extra
 * from the launching Intent and compares it with the strings "1" through "24". The match picks one
 * titleN/textN pair of fields, which are put into tv_title and tv_describe. No other state is
 * kept; the screen is filled once, when the activity is created.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

/**
 * Each topic number N ties together three things: the field textN, the field titleN and the branch
 * in onCreate that tests for "N".
 */
public class ProblemDetailActivity extends BaseActivity {

    /**
     * The textN fields hold the answer bodies. Each is shown as-is in tv_describe, so its wording
     * and line breaks are exactly what the user reads.
     */
    String text1 = "在订单页面选择车型时有相应的车辆图片，图片标注了车辆的载重和长宽高信息，您可以根据相关信息选择车型。如有疑问请您拨打客服热线400-000-0000咨询。";

    String text2 = "可根据用车时间预约服务（最多可预约3天内的订单）。订单提交后，若有司机接单，可提前与司机确认好用车时间及额外需求，若无法满足用户需求，可选择取消订单，费用会原路退回给您。";

    String text3 = "如需取消订单，在速运达首页左上角头像图标进入“我的”个人中心页面→进入订单详情页→点击订单选择“取消订单”。 注意：订单“工作中”状态无法取消，如订单处于“已达到”状态，双方在友好协商情况下达成一致方可取消。";

    String text4 = "您可以在速运达用户版，点击左上角【小黑人】-【订单列表】查看您账号下的订单信息。";

    String text5 = "由于预估价格是您在下单时系统根据始发地与目的地的最优距离预估的里程费用，实际费用会根据司机货车推荐导航里程和服务中所产生的等候费，高速费，停车费，搬运费等其他费用需要用户承担，所以导致预估费用与实际费用不同。";

    String text6 = "成功下单后，订单会推送至附近匹配度最高的司机端，可能当前时间或者范围内没有可匹配司机提供服务。由于是司机自行抢单，如无司机接单，可以耐心等待或拨打客服热线400-000-0000。";

    String text7 = "点击速运达首页左上角头像图标进入“我的”个人中心页面→点击“全部订单”进入订单管理页面即可看到订单支付状态。";

    /**
     * Built by concatenation with embedded \n so that the TextView shows each payment case on its
     * own line.
     */
    String text8 = "您可以按照您的情况进行支付哦~\n" + "1、下单时选择【支付方式】→【微信支付】可直接支付搬运费哦：\n"
            + "2、下单时选择【支付方式】→【到付】：在服务完成后，请您选择在平台进行支付。\n" + "3、其他额外费用支付：\n"
            + "若无额外费用产生，卸货搬运完成后，您无需再支付其他费用哦~\n" + "若有额外费用产生，您收到司机发送的相关费用账单确认无误后在平台支付即可。\n"
            + "温馨提示：本平台不支持线下支付。不通过平台支付的费用，出现费用纠纷、货物问题、开发票事宜等，平台无法处理。";

    String text9 = "速运达平台不支持线下支付。要求在平台上付款，可保证货主和司机的资金安全和保障，若司机提出不合理要求用户可提交平台进行投诉。客服热线400-000-0000。";

    String text10 = "如果订单出现在线支付时被重复扣款的情况，系统在48小时内会自动将重复扣除的款项按原支付路径退回至用户支付的账户内，客户可在48小时后进行核实；如依旧有异常，可拨打客服热线400-000-0000。";

    String text11 = "目前只存在两种优惠券类型：满减券 现金券";

    String text12 = "通知形式有：速运达用户端弹窗、速运达用户版专属活动页面、速运达微信公众号礼券、速运达推荐好友专属礼券";

    String text13 = "用户下单时，系统会自动匹配当前可用的面额最高的优惠券，结算时系统自动减免优惠券相应面额；优惠券内容包括：适用范围和条件，优惠金额、过期时间、适用区域、适应车型等。\n使用条件：需线上支付并且符合的适用范围。";

    String text14 = "您可以点击查看优惠券的适用范围和条件。包括优惠金额、过期时间、适用区域、适应车型等是否符合。\n使用条件：需线上支付并且符合的适用范围。";

    String text15 = "目前平台的收费标准是依据您所在城市以及车型，根据实时路况会自动规划路线核算费用，在下单页面可以查看价格明细。\n温馨提示：\n该费用不包含高速费、停车费、超时等候费及搬运费的，请您留意确认。";

    String text16 = "超里程费是超出基本运输距离之后，每公里里程的单价费用，具体的收费标准请参考速运达相关说明。";

    String text17 = "司机接单达到指定地点后有一定的免费等候时间来进行货物的装卸，如果超出免费等候时间则会产生等候费用。等候费用的计算方式按照各城市各个车型的相应收费标准进行计算，具体的收费标准请参考速运达相关说明。";

    /**
     * The \n separators split the answer into a heading line, a detail line and a tip line when
     * displayed.
     */
    String text18 = "订单取消后您所预付的费用将会原路退回：\n"
            + "钱包余额：3个工作日（目前暂不支持支付宝、余额支付）；\n温馨提示：若超过时效还未到账,您可以及时联系客服为您协助处理。";

    /**
     * The leading \t characters indent the second paragraph in the TextView, because tabs are
     * rendered as whitespace.
     */
    String text19 = "平台是撮合式服务，如您需要搬运服务，可以参考平台的定价标准并与司机沟通达成一致，平台的参考定价在速运达用户版【计费规则说明】里查看。\n"
            + "\t\t\t\t温馨提示：为保障您的权益，请记得支付时通过平台支付的费用，否则出现费用纠纷、货物问题、开发票事宜，平台无法处理。";

    String text20 = "可能会产生的额外费用有：搬运费，等候费，停车费，路桥高速费，尾板费等；运输中实际产生费用才需要额外支付，建议您下单后可第一时间与师傅沟通确认。";

    String text21 = "请您拨打客服热线400-000-0000咨询";

    String text22 = "服务完成后，您如果需要开普通发票，请及时联系速运达客服，客服电话为：400-000-0000。开发票需遵守《速运达网络搬运服务协议》中的开发票规则。";

    String text23 = "您的好评对于司机师傅至关重要，已完成订单无法修改、删除、撤销评价内容。\n注：五星评价为好评，一星评价为差评，请您谨慎评价。";

    String text24 = "用户与司机如在服务过程中产生任何问题，可自行协商处理，如协商未果可向平台方提供相应的证据，联系客服热线。";

    /**
     * The titleN fields hold the question headings shown in tv_title, paired by number with textN.
     */
    String title1 = "选择车型下单";

    String title2 = "预约用车";

    String title3 = "如何取消订单";

    String title4 = "查询订单";

    String title5 = "预估与实际价格不符";

    String title6 = "发出订单后无司机接单";

    String title7 = "查询订单支付情况";

    String title8 = "订单费用如何支付";

    String title9 = "司机要求线下支付";

    String title10 = "订单在线支付被重复扣款";

    String title11 = "优惠券类型";

    String title12 = "领取优惠券";

    String title13 = "使用优惠券";

    String title14 = "优惠券无法使用";

    String title15 = "里程费收费标准";

    String title16 = "什么是超里程费？如何计算？";

    String title17 = "什么是等候费，如何计算？";

    String title18 = "订单取消后退款什么时候到账";

    String title19 = "计算搬运费";

    String title20 = "额外费用";

    String title21 = "成为企业客户";

    String title22 = "申请发票";

    String title23 = "修改订单评价";

    String title24 = "投诉评价意见";

    /**
     * Returns the layout resource that is expected to contain the tv_describe and tv_title views
     * looked up in onCreate.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is set up before any view is looked up.
        super.onCreate(savedInstanceState);

        setTitle("问题详情");

        // If either id is missing from the layout, findViewById returns null and the setText calls
        // below throw.
        TextView tv_describe = findViewById(R.id.tv_describe);
        TextView tv_title = findViewById(R.id.tv_title);

        // Callers must pass a non-null "customer" string extra, because equals is called on it
        // directly.
        String customer = getIntent().getStringExtra("customer");
        // Matching is exact string equality, so "13" selects text13/title13, while "013", " 13" or
        // "25" match no branch. In that case neither setText is called and both views keep
        // whatever text the layout gives them.
        if (customer.equals("1")) {
            tv_describe.setText(text1);
            tv_title.setText(title1);
        } else if (customer.equals("2")) {
            tv_describe.setText(text2);
            tv_title.setText(title2);
        } else if (customer.equals("3")) {
            tv_describe.setText(text3);
            tv_title.setText(title3);
        } else if (customer.equals("4")) {
            tv_describe.setText(text4);
            tv_title.setText(title4);
        } else if (customer.equals("5")) {
            tv_describe.setText(text5);
            tv_title.setText(title5);
        } else if (customer.equals("6")) {
            tv_describe.setText(text6);
            tv_title.setText(title6);
        } else if (customer.equals("7")) {
            tv_describe.setText(text7);
            tv_title.setText(title7);
        } else if (customer.equals("8")) {
            tv_describe.setText(text8);
            tv_title.setText(title8);
        } else if (customer.equals("9")) {
            tv_describe.setText(text9);
            tv_title.setText(title9);
        } else if (customer.equals("10")) {
            tv_describe.setText(text10);
            tv_title.setText(title10);
        } else if (customer.equals("11")) {
            tv_describe.setText(text11);
            tv_title.setText(title11);
        } else if (customer.equals("12")) {
            tv_describe.setText(text12);
            tv_title.setText(title12);
        } else if (customer.equals("13")) {
            tv_describe.setText(text13);
            tv_title.setText(title13);
        } else if (customer.equals("14")) {
            tv_describe.setText(text14);
            tv_title.setText(title14);
        } else if (customer.equals("15")) {
            tv_describe.setText(text15);
            tv_title.setText(title15);
        } else if (customer.equals("16")) {
            tv_describe.setText(text16);
            tv_title.setText(title16);
        } else if (customer.equals("17")) {
            tv_describe.setText(text17);
            tv_title.setText(title17);
        } else if (customer.equals("18")) {
            tv_describe.setText(text18);
            tv_title.setText(title18);
        } else if (customer.equals("19")) {
            tv_describe.setText(text19);
            tv_title.setText(title19);
        } else if (customer.equals("20")) {
            tv_describe.setText(text20);
            tv_title.setText(title20);
        } else if (customer.equals("21")) {
            tv_describe.setText(text21);
            tv_title.setText(title21);
        } else if (customer.equals("22")) {
            tv_describe.setText(text22);
            tv_title.setText(title22);
        } else if (customer.equals("23")) {
            tv_describe.setText(text23);
            tv_title.setText(title23);
        } else if (customer.equals("24")) {
            // To add a topic, add a new textN/titleN field pair and a matching branch here, and
            // make the caller send that number as the "customer" extra.
            tv_describe.setText(text24);
            tv_title.setText(title24);
        }
    }
}
