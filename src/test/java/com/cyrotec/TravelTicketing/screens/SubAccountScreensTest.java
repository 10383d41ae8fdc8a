/*
 * Tests the sub-account list and its add/edit form against a local API server whose data is reset
 * before each case. The @Before step logs in as the seed's main user through LoginApi with an
 * RSA-encrypted password and stores the token on MyApplication; the retrofit field lets later
 * tests create services on the same client. Answers arrive off the test thread, so each check of
 * loaded data waits with waitUntil instead of one idle. The delete test compares the server's
 * request log size before and after, to know the call went out.
 */
package com.cyrotec.TravelTicketing.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.subAccount.api.SubAccountService;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountContract;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterImpl;
import com.cyrotec.TravelTicketing.modules.subAccount.view.AddOrEditSubAccountActivity;
import com.cyrotec.TravelTicketing.modules.subAccount.view.SubAccountActivity;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import travelagency.server.ApiServer;

import static com.cyrotec.TravelTicketing.Waits.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sub-account list of the main user (from the stand-in API server) and its add/edit form.
 */
public class SubAccountScreensTest extends ScreenTest {

    private Retrofit retrofit;

    /** Logs in as the seed's main user, as the login screen does. */
    @Before
    public void logInAsMainUser() throws Exception {
        // Resetting first gives each test the same seed data, so the list starts with two
        // accounts.
        ApiServer.current().reset();
        MyApplication app = MyApplication.getInstance();
        retrofit = app.getApiServiceComponent().getRetrofit();
        // The password is encrypted with the app's public key and Base64-encoded before it is sent
        // to the login API.
        String password = RsaUtils.encryptToBase64("Sun@2024".getBytes(),
                RsaUtils.parsePublicKey(app.getString(R.string.rsa_public_key)));
        // toBlocking().single() waits for the one response, so the token is ready before the test
        // begins.
        TokenEntity token = retrofit.create(LoginApi.class).getToken(1, "sunshine", password, "device-1")
                .toBlocking().single().getData();
        // Stored on the application together with its expiry, for the requests made by screens
        // started later.
        app.setToken(token.getToken(), true, token.getExpiresIn());
    }

    @Test
    public void listShowsTheSubAccountsOpensTheFormsAndDeleteRemovesOne() throws Exception {
        Activity subAccounts = start(SubAccountActivity.class).get();
        assertEquals("子账号管理", title(subAccounts));
        RecyclerView list = subAccounts.findViewById(R.id.sub_account_rv);
        // The list fills after the server answers, so the test waits for two rows before reading a
        // name.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李强", text(subAccounts, R.id.item_sub_account_name));

        click(subAccounts, R.id.title_right);
        Activity add = next(subAccounts);
        assertEquals("添加子账号", title(add));
        assertEquals(View.GONE, add.findViewById(R.id.add_edit_btn_delete).getVisibility());

        // findViewById returns the first row's icon, so the first account is opened for editing.
        subAccounts.findViewById(R.id.item_sub_account_iv).performClick();
        Activity edit = next(subAccounts);
        assertEquals("编辑子账号信息", title(edit));
        assertEquals("13800000002", text(edit, R.id.add_edit_et_tel));
        // In edit mode the password block is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.add_edit_ll_password).getVisibility());
        // The log size is taken before the delete click, so growth proves the delete request
        // reached the server.
        int logged = ApiServer.current().log().size();
        click(edit, R.id.add_edit_btn_delete);
        waitUntil(() -> ApiServer.current().log().size() > logged);

        // A fresh list screen loads from the server again, so one remaining row shows the delete
        // took effect.
        Activity after = start(SubAccountActivity.class).get();
        RecyclerView rest = after.findViewById(R.id.sub_account_rv);
        waitUntil(() -> rest.getAdapter().getItemCount() == 1);
        assertEquals("赵敏", text(after, R.id.item_sub_account_name));
    }

    @Test
    public void formNamesTheFirstMissingFieldInOrder() {
        Activity add = start(AddOrEditSubAccountActivity.class, "sub_mode", "sub_add").get();
        // Messages and fields are in the form's check order: each save names the first field still
        // empty, and the test then fills that field.
        String[] messages = {"姓名不能为空", "手机号不能为空", "至少选择一种权限", "登录账号不能为空", "登录密码不能为空"};
        int[] fields = {R.id.add_edit_et_name, R.id.add_edit_et_tel, R.id.add_edit_cb_group, R.id.add_edit_et_username,
                R.id.add_edit_et_password};
        for (int i = 0; i < fields.length; i++) {
            click(add, R.id.add_edit_btn_save);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // The permission group is a checkbox, so it is clicked rather than given text.
            if (fields[i] == R.id.add_edit_cb_group) {
                click(add, fields[i]);
            } else {
                ((EditText) add.findViewById(fields[i])).setText("x");
            }
        }
        int toasts = ShadowToast.shownToastCount();
        // With every field filled, save shows no new toast, so the toast count stays the same.
        click(add, R.id.add_edit_btn_save);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void listLoadingShowsFirstAndHidesWhenTheAnswerIsIn() throws Exception {
        final List<String> events = new ArrayList<>();
        // The view records each callback as a string, so their order can be compared.
        SubAccountPresenterImpl presenter = new SubAccountPresenterImpl(new SubAccountContract.SubAccountView() {
            public void showLoading() {
                events.add("show");
            }

            public void showSubAccounts(List<SubAccountEntity> data) {
                events.add(data.size() + " accounts");
            }

            public void hideLoading() {
                events.add("hide");
            }

            public void setPresenter(@NonNull SubAccountContract.SubAccountPresenter presenter) {
            }

            public void onLoadFail(ErrorBean errorBean) {
                events.add(errorBean.getErrMessage());
            }
        }, retrofit.create(SubAccountService.class));
        presenter.loadSubAccounts();
        // Waits for three events; a failed load would record the error message in place of an
        // account count.
        waitUntil(() -> events.size() == 3);
        // Loading must show before the data arrives and hide after it.
        assertEquals(Arrays.asList("show", "2 accounts", "hide"), events);
    }

    @Test
    public void accountWithRolesReachesTheEditForm() {
        // A sub-account as the server describes it, with its roles.
        SubAccountEntity account = new Gson().fromJson("{'UserId':1002,'Name':'李强','Roles':[{'Id':2,'Name':'AgencyUser'}]}",
                SubAccountEntity.class);
        // Gson's fromJson reads leniently, so the single-quoted JSON parses; the entity carries
        // one role.
        Bundle bean = new Bundle();
        bean.putParcelable("sub", account);
        Intent intent = new Intent(MyApplication.getInstance(), AddOrEditSubAccountActivity.class)
                .putExtra("sub_mode", "sub_edit").putExtra("bean", bean);
        // Android hands the intent to the new screen through a Parcel.
        Parcel parcel = Parcel.obtain();
        // Writing and reading the intent back through a Parcel checks that the entity and its
        // roles survive parceling.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The class loader lets the unparceled extras find SubAccountEntity.
        delivered.setExtrasClassLoader(SubAccountEntity.class.getClassLoader());

        AppCompatActivity edit = start(AddOrEditSubAccountActivity.class, delivered).get();
        assertEquals("李强", text(edit, R.id.add_edit_et_name));
        // The form fragment keeps the delivered bean in its arguments; one role shows the roles
        // list came through the parcel whole.
        SubAccountEntity shown = edit.getSupportFragmentManager().findFragmentByTag("AddOrEditSubAccountFrag")
                .getArguments().getParcelable("bean");
        assertEquals(1, ((List<?>) shown.getRoles()).size());
    }
}
