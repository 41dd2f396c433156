/*
 * Opens WebActivity from the menu's privacy row, as a user would, and checks its WebView. The
 * tests cover the page it loads, links kept in the view, back stepping through history before
 * finishing, the header back button, and the SSL-error dialog. Every test calls openPrivacyPage
 * first, which fills the fields. closeApp hands both controllers to AppHost.close, which skips a
 * null one.
 */
package com.galtetia.myjejuolle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private ActivityController<MenuActivity> menu;
    private ActivityController<WebActivity> page;
    private WebActivity activity;
    private WebView webView;

    /** Opens the privacy page from the menu's privacy row, as a user does. */
    private void openPrivacyPage() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup();
        menu.get().findViewById(R.id.privacyInfo).performClick();
        assertTrue(menu.get().isFinishing());
        // The privacy row hands no choice back: the menu finishes with RESULT_CANCELED and starts
        // the page itself.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(menu.get()).getResultCode());
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent started = shadowOf(menu.get()).getNextStartedActivity();
        page = Robolectric.buildActivity(WebActivity.class, started).setup();
        activity = page.get();
        webView = activity.findViewById(R.id.webView);
    }

    @After
    public void closeApp() {
        AppHost.close(menu, page);
    }

    private void pressBack() {
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        // Both halves of a back key go through the decor view, so the activity's key handling sees
        // a hardware press; idle() then runs anything the press posted.
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        AppHost.idle();
    }

    @Test
    public void privacyRowOpensThePrivacyPage() {
        openPrivacyPage();
        assertEquals("https://blog.example/169", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.textView13)).getText().toString());
    }

    @Test
    public void linksStayInTheViewAndBackWalksTheirHistoryThenCloses() {
        openPrivacyPage();
        // true means the client loads the link into the same WebView itself, rather than leaving
        // it to another app.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://blog.example/170"));
        assertEquals("https://blog.example/170", shadowOf(webView).getLastLoadedUrl());
        // The history that the engine keeps of the two pages.
        shadowOf(webView).pushEntryToHistory("https://blog.example/169");
        shadowOf(webView).pushEntryToHistory("https://blog.example/170");

        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // After one goBack there is nothing earlier left, so the second press makes no further
        // goBack and finishes the page.
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesThePage() {
        openPrivacyPage();
        ((ViewGroup) activity.findViewById(R.id.textView13).getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sslErrorExplainsAndCancelsTheLoad() {
        openPrivacyPage();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        SslCertificate certificate = new SslCertificate("blog.example", "issuer", "2020-01-01", "2021-01-01");

        // Built through Robolectric so that its shadow records whether cancel or proceed was
        // called.
        SslErrorHandler byButton = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(webView, byButton, new SslError(SslError.SSL_EXPIRED, certificate, "https://blog.example/169"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message names the kind of error, here an expired certificate; the negative button
        // cancels the load.
        assertEquals("The certificate has expired.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(shadowOf(byButton).wasCancelCalled());
        assertFalse(shadowOf(byButton).wasProceedCalled());

        // Dismissing the dialog cancels too.
        SslErrorHandler byDismissing = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(webView, byDismissing, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://blog.example/169"));
        // cancel() takes the dialog's cancel path rather than a button, and the handler must be
        // cancelled on that path too.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.idle();
        assertTrue(shadowOf(byDismissing).wasCancelCalled());
    }
}
