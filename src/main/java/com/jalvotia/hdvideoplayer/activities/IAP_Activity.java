package com.jalvotia.hdvideoplayer.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.billing.SettingsPlayer;
import app.databinding.ActivityIapBinding;
import app.listeners.DeleteAllClickListener;
import app.listeners.DialogDismissTabClickListener;
import app.listeners.DownloadFolderClickListener;
import app.listeners2.BillingSetupStarter;
import app.listeners2.DelayedPageAdvance;
import app.listeners2.MonthPriceListener;
import app.listeners2.PurchaseOrPlayClick;
import app.listeners2.YearPriceListener;
import app.ui.LanguageDialog;
import ui.adapter.IapSliderAdapter;

/**
 * Premium screen: a slider that turns every two seconds, the monthly/yearly plan choice with the
 * store prices, Buy, Restore and Manage subscription. Opened with the extra "key": "splash" goes
 * on to the language choice when the screen is closed, "main" just returns.
 */
public class IAP_Activity extends AppCompatActivity {
    public static int REQUEST_CODE = 1;
    public ActivityIapBinding binding;
    public ViewPager viewPager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SharedPreferences purchasePrefs;
    public SettingsPlayer settingsPlayer;
    public Boolean monthlySelected = Boolean.TRUE;
    public String monthlyId = "hd_player_monthly";
    public String yearlyId = "hd_player_yearly";
    public String key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIapBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            key = extras.getString("key");
        }
        purchasePrefs = getSharedPreferences("InAppPurchase", Context.MODE_PRIVATE);

        viewPager = binding.viewPager;
        viewPager.setAdapter(new IapSliderAdapter(this));
        handler.postDelayed(new DelayedPageAdvance(this, 0), 2000L);

        settingsPlayer = new SettingsPlayer(this);
        settingsPlayer.getSubscriptionListingDetails(monthlyId, new MonthPriceListener(this));
        settingsPlayer.getSubscriptionListingDetails(yearlyId, new YearPriceListener(this));

        binding.monthlyCard.setOnClickListener(new DialogDismissTabClickListener(this, 1));
        binding.yearlyCard.setOnClickListener(new DownloadFolderClickListener(this, 1));
        binding.btnBuy.setOnClickListener(new DeleteAllClickListener(this, 1));
        binding.tvRestore.setOnClickListener(new BillingSetupStarter(this));
        binding.tvManage.setOnClickListener(new PurchaseOrPlayClick(this, 0));
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });
    }

    /**
     * From the splash the way goes on through the language choice; from the main screen the
     * purchase screen just closes.
     */
    public void closeScreen() {
        if ("splash".equals(key)) {
            new LanguageDialog(this, this).showLanguageDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DelayedPageAdvance reposts itself; this ends the loop.
        handler.removeCallbacksAndMessages(null);
    }
}
