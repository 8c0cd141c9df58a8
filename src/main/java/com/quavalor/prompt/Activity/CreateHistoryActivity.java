/*
 * Shows a history of balance entries. onCreate reads the token and sets up the list. craetebalance
 * then fetches the entries from the createbalance endpoint and shows them through
 * CreateBalanceHistroyAdapter when any come back. The back arrow and the toolbar home item both
 * end in onBackPressed.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.CreateBalanceHistroyAdapter;
import com.quavalor.prompt.Model.Responce_Create_Balnce;
import com.quavalor.prompt.Model.model_balnce;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateHistoryActivity extends AppCompatActivity {
    RecyclerView create_recycle;
    Context context;
    /**
     * Holds the balance entries; the adapter is given this same list object.
     */
    ArrayList<model_balnce> arrayList = new ArrayList<>();
    CreateBalanceHistroyAdapter createBalanceHistroyAdapter;


    ImageView ivback;
    TextView tvTitle;
    String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_history);
        context = this;

        ivback = findViewById(R.id.ivBack);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Create History");

        ivback.setOnClickListener(view -> onBackPressed());

        // Read before the list is set up and sent with the balance request.
        token = Prefs.getPrefString(context, "Token", "");

        create_recycle = findViewById(R.id.create_recycle);
        create_recycle.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        create_recycle.setLayoutManager(linearLayoutManager);

        craetebalance(token);
    }

    /**
     * Shows a dialog that cannot be cancelled, requests the entries, and dismisses the dialog
     * after any reply or failure.
     */
    private void craetebalance(String token) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Create_Balnce> call = retrofitInterface.createbalance(token);
        call.enqueue(new Callback<Responce_Create_Balnce>() {
            @Override
            public void onResponse(Call<Responce_Create_Balnce> call, Response<Responce_Create_Balnce> response) {
                if (response.body() != null) {
                    // A null body, or a null or empty list, leaves the list unchanged and shows no
                    // message.
                    if (response.body().getBalance() != null && response.body().getBalance().size() > 0) {
                        progressDialog.dismiss();
                        // Cleared first so a repeated load replaces the entries instead of
                        // appending.
                        arrayList.clear();
                        arrayList.addAll(response.body().getBalance());
                        createBalanceHistroyAdapter = new CreateBalanceHistroyAdapter(context, arrayList);
                        create_recycle.setAdapter(createBalanceHistroyAdapter);
                    }
                }
                // Dismisses for every reply; when entries were shown, the dialog was already
                // dismissed above.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Create_Balnce> call, Throwable t) {
                progressDialog.dismiss();
                // Shown for any failure, including a reply that could not be parsed.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default, which finishes this screen.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home (up) item is treated as a back press and consumed by returning
            // true.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
