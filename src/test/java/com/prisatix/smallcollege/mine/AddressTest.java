/*
 * These tests drive the address screens reached from profile, then 收货地址. One test adds two
 * addresses through the region picker, switches the default, edits one and deletes it. The other
 * test walks the add form through each of its checks. Helpers open the list, fill and save the
 * form, and read a row's buttons. After each change, the assertions read the stub server's stored
 * address records. Each test uses its own phone number, so it starts with no addresses.
 */
package com.prisatix.smallcollege.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.prisatix.smallcollege.AppHarness;
import com.prisatix.smallcollege.AppTest;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityAddrAddeditBinding;
import com.prisatix.smallcollege.databinding.ActivityUserinfoBinding;
import com.prisatix.smallcollege.databinding.UserAddrBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.other.view.activity.UserAddrAddEditActivity;
import com.prisatix.smallcollege.other.view.activity.UserAddrListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import library.tools.viewWidget.selectAddr.WheelView;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The addresses (profile -> 收货地址): add with the region picker, default, edit, delete; the form's checks. */
public class AddressTest extends AppTest {

    @Test
    public void addSetDefaultEditDelete() {
        UserAddrListActivity list = openList("13870000101");
        UserAddrBinding b = AppHarness.binding(list);
        Store.User user = server.store.userByMobile("13870000101");
        // A new user's list shows its empty-state text first.
        AppHarness.runUntil(() -> AppHarness.visibleTexts(list).contains("暂无收货地址"), 5000);

        // Called before the save whose toast `Mine.toast` reads next.
        Mine.later();
        // Wheel positions {1, 1, 2} give 广东省 深圳市 南山区, as the row check below shows.
        save(fill(add(b), "张三", "13912345678", new int[]{1, 1, 2}, "科技园1号"));
        assertEquals("地址已保存", Mine.toast());
        // A row shows the name and phone separated by two spaces, then the region and detail
        // separated by single spaces.
        showsAfterReturn(list, "张三  13912345678", "广东省 深圳市 南山区 科技园1号");
        save(fill(add(b), "李四", "13987654321", new int[]{0, 0, 0}, "长安街1号"));
        showsAfterReturn(list, "李四  13987654321", "北京市 北京市 东城区 长安街1号");
        // The first saved address becomes the default, so its default button is disabled.
        assertFalse(item(b, 1, R.id.defaultBtn).isEnabled());

        AppHarness.tap(item(b, 2, R.id.defaultBtn));
        // Making row 2 the default moves the disabled state over to it.
        AppHarness.runUntil(() -> item(b, 1, R.id.defaultBtn).isEnabled() && !item(b, 2, R.id.defaultBtn).isEnabled(), 5000);

        AppHarness.tap(item(b, 1, R.id.editBtn));
        UserAddrAddEditActivity edit = AppHarness.next(5000);
        ActivityAddrAddeditBinding e = AppHarness.binding(edit);
        AppHarness.runUntil(() -> e.receiverNameEdit.length() > 0, 5000);
        // The title is the second visible text, after the back label.
        assertEquals("编辑收货地址", AppHarness.visibleTexts(edit).get(1));
        // The edit form fills the region back in with three spaces between the parts.
        assertEquals("广东省   深圳市   南山区", e.selectAddrView.getText().toString());
        e.addrDetailEdit.setText("科技园2号");
        save(edit);
        showsAfterReturn(list, "张三  13912345678", "广东省 深圳市 南山区 科技园2号");

        // 删除: cancelled first, then confirmed.
        AppHarness.tap(item(b, 1, R.id.delBtn));
        // Cancelling the first confirmation leaves the address in place.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        AppHarness.tap(item(b, 1, R.id.delBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message sits in the dialog's `info` view, taken from the support library's ids.
        assertEquals("确定要删除该地址吗？", ((TextView) confirm.findViewById(android.support.v4.R.id.info)).getText().toString());
        AppHarness.tap(confirm.findViewById(R.id.sure));
        AppHarness.runUntil(() -> !AppHarness.visibleTexts(list).contains("张三  13912345678"), 5000);
        assertTrue(AppHarness.visibleTexts(list).contains("李四  13987654321"));

        // Address keys are "ADDR" + userId + "-" + n, numbered in the order the addresses were
        // created.
        Map<String, String> zhang = user.addresses.get("ADDR" + user.userId + "-1");
        Map<String, String> li = user.addresses.get("ADDR" + user.userId + "-2");
        // A deleted address is kept on the server but marked INACTIVE, and it still carries the
        // edited detail.
        assertEquals("INACTIVE", zhang.get("recStatus"));
        assertEquals("科技园2号", zhang.get("addrDetail"));
        assertEquals("ACTIVE", li.get("recStatus"));
        assertEquals("Y", li.get("isDefault"));
    }

    @Test
    public void formChecks() {
        UserAddrListActivity list = openList("13870000102");
        UserAddrAddEditActivity add = add(AppHarness.binding(list));
        // The form is refilled over the same screen for each case; only the last case picks a
        // region, with positions {3, 0, 1}.
        String[][] cases = {
                // name, phone, region picked?, detail, toast
                {"", "", "", "", "请填写收货人姓名"},
                {"王五", "", "", "", "请填写收货人手机号"},
                {"王五", "1391234567", "", "", "请输入正确的手机号"},
                {"王五", "12912345678", "", "", "请输入正确的手机号"},
                {"王五", "13912345678", "", "", "请选择所在地区"},
                {"王五", "13912345678", "y", "", "请填写详细地址"},
        };
        for (String[] c : cases) {
            Mine.later();
            fill(add, c[0], c[1], c[2].isEmpty() ? null : new int[]{3, 0, 1}, c[3]);
            AppHarness.tap(AppHarness.<ActivityAddrAddeditBinding>binding(add).baseTitle.baseRight);
            assertEquals(c[4], Mine.toast());
            // A failed check keeps the form open.
            assertFalse(add.isFinishing());
        }
        // After the last case, the picked region shows with no spaces between the parts, unlike
        // the edit form's display.
        assertEquals("四川省成都市青羊区", AppHarness.<ActivityAddrAddeditBinding>binding(add).selectAddrView.getText().toString());
        // No case reached the server, so the user has no stored addresses.
        assertTrue(server.store.userByMobile("13870000102").addresses.isEmpty());
    }

    private static UserAddrListActivity openList(String phone) {
        MainActivityTab main = AppHarness.loginAs(phone, "abc12345");
        AppHarness.tap(Mine.meTab(main).profileLayout);
        // Profile opens the user info screen, and its address row opens the list.
        AppHarness.tap(AppHarness.<ActivityUserinfoBinding>binding(AppHarness.next(5000)).addrRow);
        return AppHarness.next(5000);
    }

    private static UserAddrAddEditActivity add(UserAddrBinding list) {
        // The title's right button opens an empty add form.
        AppHarness.tap(list.includedTitle.baseRight);
        return AppHarness.next(5000);
    }

    /** Types the form; region, when given, is picked on the province, city and district wheels. */
    private static UserAddrAddEditActivity fill(UserAddrAddEditActivity screen, String name, String phone, int[] region, String detail) {
        ActivityAddrAddeditBinding b = AppHarness.binding(screen);
        b.receiverNameEdit.setText(name);
        b.receiverPhoneEdit.setText(phone);
        if (region != null) {
            AppHarness.tap(b.selectAddrView);
            // The region picker is a popup window, found as the latest popup shown by the
            // application.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((WheelView) pop.findViewById(R.id.id_province)).setCurrentItem(region[0]);
            ((WheelView) pop.findViewById(R.id.id_city)).setCurrentItem(region[1]);
            ((WheelView) pop.findViewById(R.id.id_district)).setCurrentItem(region[2]);
            // The wheel positions take effect only when the popup's save button is tapped.
            AppHarness.tap(pop.findViewById(R.id.save));
        }
        b.addrDetailEdit.setText(detail);
        return screen;
    }

    private static void save(UserAddrAddEditActivity screen) {
        AppHarness.tap(AppHarness.<ActivityAddrAddeditBinding>binding(screen).baseTitle.baseRight);
        // Saving waits for the form to close, which happens only when every check passes.
        AppHarness.runUntil(screen::isFinishing, 5000);
    }

    private static void showsAfterReturn(UserAddrListActivity list, String... texts) {
        // Returns to the list before waiting for it to show the new texts.
        Mine.backTo(list);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(list).containsAll(java.util.Arrays.asList(texts)), 5000);
    }

    /** A view of the list's row (rows start at 1, under the refresh header). */
    private static View item(UserAddrBinding list, int row, int id) {
        // Adapter position 0 is the refresh header, so the first address is at position 1.
        return list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }
}
