/*
 * Tests SDK directly, each one built by sdk() on a plain Activity with a new RelativeLayout. It
 * covers saved switches copied into static flags, a uuid and install time that stay fixed, init's
 * download from the ad server through SdkRun, zip extraction that refuses paths leading out of its
 * folder, and save methods that drop duplicates and this app's own package. It also checks
 * setBannerParams for each banner type. tearDown stops the server only for the test that made a
 * run.
 */
package com.zenvevan.mysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.zenvevan.device.Device;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The SDK's settings and its download of ads, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	private SdkRun run;

	@After
	public void tearDown() {
		if (run != null) run.stop();
	}

	private static SDK sdk(Activity activity) {
		return new SDK(activity, new RelativeLayout(activity));
	}

	@Test
	public void theSdkReadsItsSavedSwitchesAndKeepsOneIdAndInstallTime() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SharedPreferences prefs = activity.getSharedPreferences(SDK.SHARE_FILE, Context.MODE_PRIVATE);
		// myBanner saved true and admobBanner saved false; openMyFullBanner is not saved here and
		// still ends true.
		prefs.edit().putBoolean(SDK.myBanner, true).putBoolean(SDK.admobBanner, false).commit();
		sdk(activity);
		assertTrue(SDK.openMyBanner);
		assertFalse(SDK.openAdmobBanner);
		assertTrue(SDK.openMyFullBanner);
		String uuid = prefs.getString("uuid", null);
		long installed = prefs.getLong("installTime", 0);
		assertNotNull(uuid);
		assertTrue(installed > 0);
		// A second SDK keeps the uuid and install time of the first.
		sdk(activity);
		assertEquals(uuid, prefs.getString("uuid", null));
		assertEquals(installed, prefs.getLong("installTime", 0));
	}

	@Test
	public void initDownloadsTheAdsLeavingOutThisPackageAndDropsFilesTheNextZipLacks() throws Exception {
		// Only the constructor is used: it clears the lists and image folder and points
		// mysdk.json_url at the server, with no activity started.
		run = new SdkRun();
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SharedPreferences prefs = activity.getSharedPreferences(SDK.SHARE_FILE, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(SDK.admobFull, false).commit();
		SDK sdk = sdk(activity);
		assertFalse(SDK.openAdmobFull);
		// The saved admobFull switch reads false before init and is true once the download is
		// done.
		sdk.init();
		assertTrue(Device.waitFor(20000, () -> SDK.fullImage.size() == 4 && SDK.halfImageV.size() == 4
				&& SDK.bannerImage.size() == 4 && SDK.moreiconImage.size() == 2));
		List<String> packages = new ArrayList<String>();
		for (SDK.FullImageBanner ad : SDK.fullImage) packages.add(ad.pname);
		for (SDK.AppData ad : SDK.moreiconImage) packages.add(ad.pname);
		// Neither list holds this app's own package.
		assertFalse(packages.contains(activity.getPackageName()));
		assertTrue(prefs.getBoolean(SDK.admobFull, false));
		assertTrue(SDK.openMyBanner);
		File racer = new File(activity.getFilesDir(), "racer.al");
		assertTrue(racer.exists());
		// A downloaded image is stored as IMAGE_PRE plus the hashCode of its url.
		assertTrue(new File(SDK.IMAGE_PRE + (run.server.base + "/img/full.png?1").hashCode()).exists());

		// The next zip leaves out racer.al.
		run.server.zip("config.json", "sweets.al", "blocks.al", "games.more");
		SDK next = sdk(activity);
		next.init();
		// The file list is stored after the old files are deleted, so waiting for it waits for both.
		assertTrue(Device.waitFor(10000, () -> "blocks.al,config.json,games.more,sweets.al".equals(next.getZipFile())));
		assertFalse(racer.exists());
		assertTrue(new File(activity.getFilesDir(), "sweets.al").exists());
	}

	@Test
	public void unZipSkipsEntriesThatWouldLandOutsideItsFolder() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File zip = new File(activity.getCacheDir(), "ads.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// Two of the four entries climb out of the folder through "..".
		for (String name : new String[] { "../outside.txt", "ok.txt", "sub/../../outside2.txt", "sub/in.txt" }) {
			out.putNextEntry(new ZipEntry(name));
			out.write(name.getBytes("UTF-8"));
			out.closeEntry();
		}
		out.close();
		File dir = new File(activity.getCacheDir(), "ads");
		assertEquals("ok.txt,in.txt", sdk(activity).unZip(zip, dir));
		assertTrue(new File(dir, "sub/in.txt").exists());
		assertFalse(new File(activity.getCacheDir(), "outside.txt").exists());
		assertFalse(new File(activity.getCacheDir(), "outside2.txt").exists());
	}

	@Test
	public void savingAnImageReplacesTheEntryWithTheSameImageAndSkipsThisPackage() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDK sdk = sdk(activity);
		new File(SDK.IMAGE_DIR).mkdirs();
		String[] keys = { "fullimg", "halfimg", "icon", "icon" };
		List<?>[] lists = { SDK.fullImage, SDK.halfImageV, SDK.bannerImage, SDK.moreiconImage };
		for (int type = SDK.FULL; type <= SDK.MORE; type++) {
			lists[type].clear();
			JSONObject ad = new JSONObject().put("package", "com.example.one").put("url", "market://one")
					.put("name", "one").put("desc", "d").put("duration", "2").put("orientation", "0")
					.put(keys[type], "http://127.0.0.1/img/" + type + ".png");
			File image = new File(SDK.IMAGE_PRE + ad.getString(keys[type]).hashCode());
			image.delete();
			// With the image not yet on disk, save answers true and adds nothing.
			assertTrue("not yet downloaded: " + type, save(sdk, type, ad));
			assertEquals(0, lists[type].size());

			new FileOutputStream(image).close();
			// Once the image file exists, save answers false and adds the entry.
			assertFalse(save(sdk, type, ad));
			// Same image with a new url replaces the entry instead of adding one.
			save(sdk, type, ad.put("url", "market://two"));
			assertEquals("same image, one entry: " + type, 1, lists[type].size());
			// A new image under this app's package is still left out.
			save(sdk, type, ad.put(keys[type], "http://127.0.0.1/img/other.png").put("package", activity.getPackageName()));
			new FileOutputStream(new File(SDK.IMAGE_PRE + ad.getString(keys[type]).hashCode())).close();
			save(sdk, type, ad);
			assertEquals("this package left out: " + type, 1, lists[type].size());
		}
		// The replacing entry kept the newer url.
		assertEquals("market://two", SDK.fullImage.get(0).url);
		assertEquals("market://two", SDK.moreiconImage.get(0).url);
	}

	private static boolean save(SDK sdk, int type, JSONObject ad) {
		switch (type) {
		case SDK.FULL: return sdk.saveFullImage(ad);
		case SDK.HALF: return sdk.saveHalfImage(ad);
		case SDK.BANNER: return sdk.saveBannerImage(ad);
		default: return sdk.saveMoreImage(ad);
		}
	}

	@Test
	public void setBannerParamsPlacesTheBannerForEachType() {
		int[][] expected = {
				{ RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM },
				{ RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP },
				{ RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM },
				{ RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP },
				{ RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP },
				{ RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM } };
		for (AdBannerType type : AdBannerType.values()) {
			SDK.mType = type;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(10, 10);
			SDK.setBannerParams(lp);
			List<Integer> set = new ArrayList<Integer>();
			int[] rules = lp.getRules();
			for (int verb = 0; verb < rules.length; verb++) {
				if (rules[verb] != 0) set.add(verb);
			}
			// Both sides are sorted, as the set rules are collected in verb order.
			int[] want = expected[type.ordinal()].clone();
			Arrays.sort(want);
			assertArrayEquals(type.name(), want, set.stream().mapToInt(Integer::intValue).toArray());
		}
	}
}
