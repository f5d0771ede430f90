/*
 * Base for the app's activities. onCreate registers each instance with ActivityUtil, sets the
 * layout named by the subclass in initLayout, tints the status bar and wires a back control that
 * finishes the page, and onDestroy undoes the registration. getResources and
 * applyOverrideConfiguration keep the app on default configuration values, apart from the
 * requested uiMode. Subclasses also get helpers that read a contact's phone numbers from a
 * contacts cursor and that request the contacts permission.
 */
package com.quanelio.hbb.user.app;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.R;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is only the type of the public presenter field; nothing in this class assigns it, so a
 * subclass that uses presenter must set it.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {
    public abstract int initLayout();
    public T presenter;
    boolean isRegised;
    private TextView title;
    private LinearLayout ll_back;
    protected static final int PERMISSIONS = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        // The layout from initLayout must contain views with ids title and ll_back, because they
        // are looked up right after this; without ll_back the setOnClickListener call below throws
        // NullPointerException.
        setContentView(initLayout());
        // Runs after setContentView so the status-bar color and fitsSystemWindows apply to the
        // inflated layout.
        ImmersionBar.with(this).statusBarColor(R.color.color_28AE3D).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        isRegised = true;
        title = findViewById(R.id.title);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(v -> finish());
    }

    /**
     * 动态设置title
     *
     * @param text
     */
    public void setTitle(String text) {
        // This overloads rather than overrides Activity.setTitle. Only calls whose argument is
        // statically a String reach this TextView, while CharSequence or resource-id arguments set
        // the framework title instead. It needs onCreate to have found the title view first.
        title.setText(text);
    }

    /**
     * 还原系统字体
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Runs on every getResources call and resets the whole configuration to defaults, not only
        // the font scale (which becomes 1), so the user's system font size is ignored each time
        // resources are read.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 设置页面状态栏颜色
     *
     * @return
     */
    public int initColor() {
        return  ContextCompat.getColor(this,R.color.color_28AE3D);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call made in onCreate for this instance.
        ActivityUtil.getInstance().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies every field of the base context's current configuration over the override,
            // then puts back the saved uiMode, so only uiMode survives. For example, an override
            // asking for night mode and fontScale 1.3 ends with night mode and the base fontScale.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * 获取联系人号码
     *
     * @param cursor
     * @return
     */
    protected List<String> getContactPhone(Cursor cursor) {
        // The cursor must already sit on a row that has the HAS_PHONE_NUMBER, _ID and
        // phonetic_name columns. The result is a flat list that alternates display name and
        // number, e.g. a contact with two numbers gives [name, n1, name, n2]. A contact with no
        // phone gives an empty list.
        int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        cursor.getInt(cursor.getColumnIndex("phonetic_name"));
        List<String> phone_contact = new ArrayList<>();
        if (phoneCount > 0) {
            String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Queries the phone data rows whose CONTACT_ID equals this contact's _ID, one row per
            // number.
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact_id}, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int index_PhoneNum = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNo = phones.getString(index_PhoneNum);
                    phone_contact.add(name);
                    phone_contact.add(phoneNo);
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return phone_contact;
    }

    /**
     * 读取联系人权限
     */
    protected void getReadContactsPower() {
        // Requests only READ_CONTACTS. The outcome arrives later in the callback, so a caller
        // can't assume access right after this returns.
        XXPermissions.with(this)
                .permission("android.permission.READ_CONTACTS")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            // allGranted is false when only part of the request was granted; the
                            // user is then warned that missing contacts access affects the app.
                            ToastUtils.showToast(BaseActivity.this, "未授权获取联系人权限将影响程序正常运行");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            // When the user chose not to be asked again, the app's permission
                            // settings page is opened so access can be granted by hand.
                            XXPermissions.startPermissionActivity(BaseActivity.this, permissions);
                        }
                    }
                });
    }
}
