/*
 * Opens the knowledge page from a dose's details screen and checks that its URL carries the dose
 * id. It then drives the WebViewClient callbacks by hand. A finished load shows the page. An error
 * followed by a finish shows the offline layout and hides the page. Refresh brings the loading
 * view back and hides the offline layout.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldador.babyvaccin.R;
import com.jaldador.babyvaccin.model.VaccineItem;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaccinKBTest {

	@Test
	public void pageLoadingErrorOfflineAndRefresh() {
		// The dose is built locally with only an id, a name and a date, so the details screen
		// needs no server data.
		VaccineItem dose = new VaccineItem();
		dose.setId("HepB-2");
		dose.setVaccineName("乙肝疫苗");
		dose.setDate(new Date());
		VaccinDetailActivity detail = start(VaccinDetailActivity.class, new Intent().putExtra("VaccinInfo", dose));
		click(detail, R.id.bn_vaccin_kb);
		VaccinKBActivity kb = next(detail, VaccinKBActivity.class);

		WebView web = (WebView) kb.findViewById(R.id.webview);
		String url = "http://app.vaccin-server.example:8081/babyvaccin/vaccinkb.jsp?id=HepB-2";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		View loading = kb.findViewById(R.id.fullscreen_loading_style);
		View offline = kb.findViewById(R.id.layout_network_disabled);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// Until a load finishes, the loading view is shown and the page is hidden.
		assertEquals(View.GONE, web.getVisibility());

		WebViewClient client = shadowOf(web).getWebViewClient();
		// Robolectric's WebView fetches nothing, so the callbacks are called directly in the order
		// a real load would use.
		client.onPageFinished(web, url);
		assertEquals(View.VISIBLE, web.getVisibility());
		// An error reported before onPageFinished makes that finish show the offline layout
		// instead of the page. Calling them in the other order would not test this.
		client.onReceivedError(web, -2, "offline", url);
		client.onPageFinished(web, url);
		assertEquals(View.VISIBLE, offline.getVisibility());
		assertEquals(View.GONE, web.getVisibility());

		click(kb, R.id.bt_refresh);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, offline.getVisibility());
	}
}
