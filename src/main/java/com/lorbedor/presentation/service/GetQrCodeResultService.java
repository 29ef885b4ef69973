package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Handles a QR code's text as the scanner does: text that is no address goes back to the screen to
 * be offered for copying; an address is looked up on the server and opens what it invites to (the
 * inviter's contact, the group), or else the web page. HandleQrCodeResultEvent is posted when done.
 */
@RequireBundler
public class GetQrCodeResultService extends IntentService {

    @Arg
    String text;

    public GetQrCodeResultService() {
        super("GetQrCodeResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundler.inject(this, intent);
        try {
            new URL(text);
        } catch (MalformedURLException e) {
            MDEventBus.getBus().post(new HandleQrCodeResultEvent(text));
            return;
        }
        InvitationQrcodeEntity entity = null;
        try {
            entity = LorbedorApp.getInstance().getApplicationComponent().invitationRepository()
                    .getQrCodeEntity(text).toBlocking().first();
        } catch (RuntimeException e) {
            entity = null;
        }
        Intent target = null;
        if (entity != null && entity.fromType == 0) {
            if (!TextUtils.isEmpty(entity.sourceId) && entity.createAccount != null) {
                target = Bundler.contactDetailActivity(entity.createAccount.contactId).intent(this);
            }
        } else if (entity != null && entity.fromType == 1) {
            target = Bundler.groupDetailActivity(entity.sourceId).intent(this);
        } else if (!TextUtils.isEmpty(text)) {
            target = Bundler.webViewActivity(text, getClass(), null).intent(this);
        }
        if (target != null) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(target);
        }
        MDEventBus.getBus().post(new HandleQrCodeResultEvent(null));
    }
}
