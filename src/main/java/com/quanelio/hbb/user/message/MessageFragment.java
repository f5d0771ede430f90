/*
 * Shows the user's messages page by page and reacts to taps. The fragment passes itself to
 * MessageModel as the view, and its getters expose the page, page size, read and type filters and
 * the read request body. Results come back through the two onSuccess overloads or onError. page
 * and loadingMore are the shared state: refresh resets page to 1, load-more increments it before
 * the request, and onError undoes that increment if a load-more fails. A tap stores the message
 * id, then asks the model to mark the message read, and that result reloads from page 1.
 */
package com.quanelio.hbb.user.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.MessageAdapter;
import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.bean.MessageBean;
import com.quanelio.hbb.user.bean.MessageListBean;
import com.quanelio.hbb.user.bean.ReadMessageBean;
import com.quanelio.hbb.user.message.model.MessageModel;
import com.quanelio.hbb.user.message.view.MessageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：分页列出服务消息，点击标题标记已读（带兑换码的消息同时兑换优惠券）
 */
public class MessageFragment extends Fragment implements MessageView {
    private RecyclerView rvMessage;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private MessageAdapter adapter;
    private final List<MessageBean> dataList = new ArrayList<>();
    private MessageModel messageModel;

    int page = 1;
    /**
     * 已读状态与消息类型都不筛选：0 未读 / 1 已读，1 订单 / 2 优惠券，其他值为全部
     */
    int read = -1;
    int messageType = 0;
    /**
     * 点击的消息，getMessageHeadVo 发送它
     */
    private String readSeqId;
    /**
     * 正在加载下一页，失败时回退页码
     */
    private boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_msg, null, false);
        rvMessage = view.findViewById(R.id.rv_message);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvNodata = view.findViewById(R.id.tv_nodata);
        messageModel = new MessageModel(getActivity(), this);
        initRv();
        // The first load runs with page 1 and loadingMore false, so if it fails, page stays at 1.
        messageModel.getMessageList();
        return view;
    }

    private void initRv() {
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(getActivity(), dataList);
        adapter.setListener(bean -> {
            // readSeqId must be set before messageRead, because getMessageHeadVo reads it when the
            // read request body is built.
            readSeqId = bean.getSeqId();
            messageModel.messageRead();
        });
        rvMessage.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing the flag keeps a failed refresh from decrementing page below 1.
            loadingMore = false;
            page = 1;
            messageModel.getMessageList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // page advances before the request and onError undoes it; for example, a failed load
            // from page 2 to 3 returns page to 2.
            loadingMore = true;
            page++;
            messageModel.getMessageList();
        });
    }

    @Override
    public void onSuccess(MessageListBean bean) {
        loadingMore = false;
        // Both spinners are stopped on every result, even when the early return below is taken.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null body or null list leaves the current rows and the empty-state view unchanged.
        if (bean == null || bean.getList() == null) {
            return;
        }
        // 第一页替换列表，之后的页追加
        if (page == 1) {
            dataList.clear();
        }
        // A page past the last one adds nothing. With 3 pages, a load-more to page 4 only stops
        // the spinner, and page stays 4, so the next load-more asks for page 5.
        if (page <= bean.getPages()) {
            dataList.addAll(bean.getList());
        }
        // The empty-state text shows only when no rows remain after the merge.
        tvNodata.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 已读/兑换结果：提示服务端的消息，并刷新列表
     */
    @Override
    public void onSuccess(ExchangeCouponBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getMsg()) && getActivity() != null) {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        loadingMore = false;
        // The reload restarts at page 1, so rows from later pages are dropped and only the first
        // page is shown again.
        page = 1;
        messageModel.getMessageList();
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more rolls page back; a failed refresh or first load leaves it at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getPageno() {
        return page;
    }

    @Override
    public int getPagesize() {
        return Constant.PAGESIZE;
    }

    @Override
    public int getRead() {
        return read;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public String getMessageHeadVo() {
        ReadMessageBean bean = new ReadMessageBean();
        bean.setSeqId(readSeqId);
        // userType is the model's USER_TYPE constant written as a string.
        bean.setUserType(String.valueOf(MessageModel.USER_TYPE));
        // A new Gson is built on each call. If no message has been tapped yet, readSeqId is null,
        // and Gson's default settings leave that field out of the JSON.
        return new Gson().toJson(bean);
    }
}
