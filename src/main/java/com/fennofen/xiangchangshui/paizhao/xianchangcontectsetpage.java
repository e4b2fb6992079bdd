/*
 * Collects two user-entered fields and a remark for a capture record and hands them to
 * xianchangpaipage together with the current time and GPS coordinates. onCreate shows the two
 * caption names and directory name from the launching Intent and starts the location path. GPS
 * updates begin either at once, when fine-location permission is already held, or in
 * onRequestPermissionsResult after the user accepts the explanatory dialog and the system prompt.
 * onStart records the time, and onClick validates the inputs before building the outgoing Intent.
 */
package com.fennofen.xiangchangshui.paizhao;

import util.DisplayToastUtil;

import R.LocationUpdateListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.britedex.myutil.common.yinghuobaseactivity;
import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two-field variant whose lifecycle methods are final, so subclasses cannot change how permission
 * and GPS are set up.
 */
public class xianchangcontectsetpage extends xianbasepage {
    public LocationManager locationManager;
    /**
     * Coordinate strings rounded to two places; both stay null until a fix arrives, so an early
     * submit sends the text "null" for each.
     */
    public String longitude;
    public String latitude;
    /**
     * Zero minimum time and distance ask the provider for every fix.
     */
    public static final int DEFAULT_VALUE = 0;
    public EditText firstEditText, secondEditText, remarkEditText;
    public TextView timeLabel, gpsLabel, locationLabel, firstNameLabel, secondNameLabel;
    public ExecutorService executor;
    /**
     * firstName, secondName and dirName are copied from the incoming Intent and sent on unchanged;
     * currentTime is reset on each onStart.
     */
    public String currentTime, placeName, firstName, secondName, dirName;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewid = view.getId();
        if (viewid == R.id.last_return_bt) {
            finish();
        } else if (viewid == R.id.xianxgtijiao_bt) {
            String zidingyifirsteditorst = firstEditText.getText().toString();
            String zidingyiseceditorst = secondEditText.getText().toString();
            String zidingyibeizhueditorst = remarkEditText.getText().toString();
            // All three inputs are required; a single empty one shows the toast and nothing is
            // sent.
            if (zidingyifirsteditorst.isEmpty() || zidingyiseceditorst.isEmpty() || zidingyibeizhueditorst.isEmpty()) {
                DisplayToastUtil.showToast(this, "有信息未填写哦！", Toast.LENGTH_SHORT);
            } else {
                // Captured when the button is pressed, so fixes arriving later do not reach an
                // Intent already started.
                String curjingwei = "纬度: " + latitude + "  经度: " + longitude;
                // Values go under fixed keys; a reader that calls getStringExtra with a mismatched
                // key receives null.
                Intent intent = new Intent(xianchangcontectsetpage.this, xianchangpaipage.class);
                intent.putExtra("zidingyifirsteditorst", zidingyifirsteditorst);
                intent.putExtra("zidingyiseceditorst", zidingyiseceditorst);
                intent.putExtra("zidingyibeizhueditorst", zidingyibeizhueditorst);
                intent.putExtra("curtime", currentTime);
                intent.putExtra("curdidian", placeName);
                intent.putExtra("curjingwei", curjingwei);
                intent.putExtra("firname", firstName);
                intent.putExtra("secname", secondName);
                intent.putExtra("dirname", dirName);
                startActivity(intent);
            }
        }
    }

    /**
     * Every view is found before the names are shown and before location updates can write to
     * gpsLabel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianchangcontectsetpage);

        adContainer = findViewById(R.id.ad_container);

        ImageButton last_returnbt = findViewById(R.id.last_return_bt);
        last_returnbt.setOnClickListener(this);

        Button xiangxgtijiaobt = findViewById(R.id.xianxgtijiao_bt);
        xiangxgtijiaobt.setOnClickListener(this);

        firstNameLabel = findViewById(R.id.firname_tv);
        secondNameLabel = findViewById(R.id.secname_tv);
        timeLabel = findViewById(R.id.curdate_tv);
        gpsLabel = findViewById(R.id.currgps_tv);
        locationLabel = findViewById(R.id.currdidian_tv);

        firstEditText = findViewById(R.id.zidingyifirst_edit);
        secondEditText = findViewById(R.id.zidingysec_edit);
        remarkEditText = findViewById(R.id.beizhu_edit);

        // An absent extra is null, and setText(null) leaves the label blank.
        firstName = getIntent().getStringExtra("firname");
        secondName = getIntent().getStringExtra("secname");
        dirName = getIntent().getStringExtra("dirname");
        firstNameLabel.setText(firstName);
        secondNameLabel.setText(secondName);

        executor = Executors.newSingleThreadExecutor();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);


        // 检查是否已经获得了位置权限
        if (ContextCompat.checkSelfPermission(xianchangcontectsetpage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 如果尚未获得权限，则向用户显示请求权限对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限请求");
            builder.setMessage("本应用需要访获取地理位置权限，以便显示地理信息。");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            // Request code 1 must match the check in onRequestPermissionsResult; 取消 only dismisses
            // the dialog, so no GPS updates start.
            builder.setPositiveButton("同意", (dialog, which) -> ActivityCompat.requestPermissions(xianchangcontectsetpage.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            if (ContextCompat.checkSelfPermission(xianchangcontectsetpage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Without a granted permission requestLocationUpdates throws SecurityException,
                // hence the check around it; this screen passes 1 to LocationUpdateListener.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, DEFAULT_VALUE, DEFAULT_VALUE, new LocationUpdateListener(this, 1));
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array comes from a cancelled prompt and falls into the denial branch
            // below.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(xianchangcontectsetpage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, DEFAULT_VALUE, DEFAULT_VALUE, new LocationUpdateListener(this, 1));

                }
            } else {
                DisplayToastUtil.showToast(this, "未能获取位置权限", 3);
            }
        }
    }

    /**
     * Parses the text as BigDecimal and rounds it to two places, HALF_UP: "31.23456" gives "31.23"
     * and "0.125" gives "0.13". Text that BigDecimal rejects, such as "Infinity", yields "输入无效".
     */
    public static String formatTwoDecimals(xianchangcontectsetpage xianchangcontectsetpage, String input) {
        try {
            BigDecimal bd = new BigDecimal(input);
            BigDecimal rounded = bd.setScale(2, RoundingMode.HALF_UP);
            return rounded.toString();
        } catch (NumberFormatException e) {
            return "输入无效";
        }
    }

    // 创建一个 LocationListener 实现类
    public final LocationListener locationListener = new LocationListener() {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onLocationChanged(Location location) {
            // Each fix replaces both coordinate strings before the label is redrawn, keeping the
            // label text and the submitted text in the same format.
            longitude = formatTwoDecimals(xianchangcontectsetpage.this, String.valueOf(location.getLongitude()));
            latitude = formatTwoDecimals(xianchangcontectsetpage.this, String.valueOf(location.getLatitude()));
            gpsLabel.setText("纬度: " + latitude + "  经度: " + longitude);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };


    /**
     * Called on every return to the foreground, so the time sent on submit is the most recent
     * visit, not the first creation.
     */
    @Override
    public final void onStart() {
        super.onStart();
        currentTime = yinghuobaseactivity.currentTimeString();
        timeLabel.setText(currentTime);
    }


}
