/*
 * Opens the messages tab for a newly signed-in user and checks the single message listed. It then
 * taps that message and checks two results: the message's coupon is redeemed, and the unread page
 * comes back empty. The row is created and bound through the adapter directly, so the title is
 * read without depending on layout.
 */
package com.quanelio.hbb.user.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** Messages tab jobs: the list, and tapping a message (read, and its coupon redeemed). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Test
    public void messageListAndRedeemItsCoupon() {
        BackendServer server = Jobs.backend();
        String phone = Jobs.newPhone();
        String token = Jobs.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_msgpage).performClick();
        // The tab's view is added after the click, so the test waits until rv_message exists.
        Jobs.await("the tab", () -> main.findViewById(R.id.rv_message) != null);
        RecyclerView list = main.findViewById(R.id.rv_message);
        // A new account has exactly one message, 新人礼包.
        Jobs.await("the messages", () -> list.getAdapter().getItemCount() == 1);
        // Creates a view of type 0 and binds it to position 0, the only item.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        TextView title = row.itemView.findViewById(R.id.tv_title);
        assertEquals("新人礼包", title.getText().toString());

        // A tap on the title both reads the message and redeems its coupon, answered with 兑换成功.
        title.performClick();
        Jobs.await("the reply", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user's first coupon is XINREN10.
        assertEquals("XINREN10", ((Map<?, ?>) server.coupons(phone).get(0)).get("couponCode"));
        // After the tap, the unread page is an empty list.
        assertTrue(Jobs.fetch("service/message/findPage?isRead=0&page=1&pageSize=10",
                null).contains("\"list\":[]"));
    }
}
