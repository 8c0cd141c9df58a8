/*
 * Sets up the home screen. It hides the back arrow, places MilkFragment in its container on first
 * creation, and binds each menu button through open to start its screen with an explicit intent.
 */
package com.quavalor.prompt.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavalor.prompt.Fragment.MilkFragment;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Supplier_Activity.SupplierActivity;

/**
 * Home screen: shows the product list (MilkFragment) and opens every other screen.
 */
public class MainActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        ivback = findViewById(R.id.ivBack);
        ivback.setVisibility(View.GONE);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Home");

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.milk_container, new MilkFragment()).commit();
        }

        open(R.id.btn_place_order, Place_order_new_Activity.class);
        open(R.id.btn_confirm_order, ConfirmOrderListActivity.class);
        open(R.id.btn_copy_order_list, CopyOrderListActivity.class);
        open(R.id.btn_return_order, ReturnOrderReasonActivity.class);
        open(R.id.btn_previous_return, PreviousReturnOrderActivity.class);
        open(R.id.btn_create_history, CreateHistoryActivity.class);
        open(R.id.btn_news, NewsAlertActivity.class);
        open(R.id.btn_supplier, SupplierActivity.class);
    }

    /**
     * Binds one layout button to start the given activity class. Each tap builds a new intent from
     * context.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(context, screen)));
    }
}
