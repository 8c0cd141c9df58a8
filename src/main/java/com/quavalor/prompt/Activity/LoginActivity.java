/*
 * Validates the code and password, maps the checked radio button to a user-type key, and posts the
 * three values to the login request. When the response body carries an API token, the token, the
 * user id and the chosen key are saved to preferences. MainActivity is then started and this
 * screen finished, so back does not return to the login form. A body without a token shows the
 * server's message and keeps the form. A transport failure shows a connection toast.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavalor.prompt.Model.Responce_login;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Constance;
import com.quavalor.prompt.Utlity.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: logs in with code, password and user type (the KEY the screens test: customer,
 * agent or employee), stores the token, user id and KEY that every screen reads, and opens
 * MainActivity.
 */
public class LoginActivity extends AppCompatActivity {
    Context context;
    EditText edit_code, edit_password;
    RadioGroup radio_key;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        edit_code = findViewById(R.id.edit_code);
        edit_password = findViewById(R.id.edit_password);
        radio_key = findViewById(R.id.radio_key);
        btn_login = findViewById(R.id.btn_login);

        btn_login.setOnClickListener(view -> {
            // The code is trimmed, but the password is sent exactly as typed, so leading or
            // trailing spaces in it count.
            String code = edit_code.getText().toString().trim();
            String password = edit_password.getText().toString();
            if (code.equals("")) {
                Toast.makeText(context, "Please Enter Code", Toast.LENGTH_SHORT).show();
            } else if (password.equals("")) {
                Toast.makeText(context, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else {
                int checked = radio_key.getCheckedRadioButtonId();
                // Any checked id other than the agent and employee buttons falls back to
                // "customer". This includes -1, which is returned when nothing is checked, so an
                // unchecked group logs in as a customer.
                String key = checked == R.id.radio_agent ? "agent" : checked == R.id.radio_employee ? "employee" : "customer";
                login(code, password, key);
            }
        });
    }

    private void login(String code, String password, String key) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_login> call = retrofitInterface.login(code, password, key);
        call.enqueue(new Callback<Responce_login>() {
            @Override
            public void onResponse(Call<Responce_login> call, Response<Responce_login> response) {
                dialog.dismiss();
                // A response without a body, such as an error status, only closes the dialog and
                // shows no message.
                if (response.body() != null) {
                    if (response.body().getApiToken() != null) {
                        // All three values are saved before MainActivity starts, so the screens it
                        // opens read the new session. The key stored is the one chosen on this
                        // form, not a value returned by the server.
                        Prefs.savePreferance(context, Constance.Token, response.body().getApiToken());
                        Prefs.savePreferance(context, Constance.USERID, response.body().getUserid());
                        Prefs.savePreferance(context, Constance.KEY, key);
                        startActivity(new Intent(context, MainActivity.class));
                        // Removes the login screen from the back stack so back leaves the app from
                        // home.
                        finish();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce_login> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
