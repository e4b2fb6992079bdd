/*
 * Collects user-entered text for a capture record and forwards it to xianchangpaipage along with
 * the current time and GPS coordinates. onCreate shows the three caption names and a directory
 * name taken from the launching Intent. It then asks for fine-location permission through an
 * explanatory dialog before registering for GPS updates, and onRequestPermissionsResult completes
 * that path once the system prompt is answered. onStart stamps the time, and onClick checks the
 * required fields and packs every value into the next Intent.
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
 * Variant with three custom fields plus a remark; its lifecycle methods are final, so subclasses
 * cannot change the permission and GPS setup.
 */
public class xianchangcontectsetmorepage extends xianbasepage {
    public LocationManager locationManager;
    /**
     * These hold two-decimal coordinate strings and stay null until a fix is formatted into them,
     * so a submit before the first fix sends "纬度: null  经度: null".
     */
    public String longitude;
    public String latitude;
    /**
     * Passed as both minimum time and minimum distance, so every GPS fix is delivered.
     */
    public static final int DEFAULT_VALUE = 0;
    public EditText firstEditText, secondEditText, thirdEditText, remarkEditText;
    public TextView timeLabel, gpsLabel, locationLabel, firstNameLabel, secondNameLabel, thirdNameLabel;
    public ExecutorService executor;
    /**
     * The names come from the launching Intent and are passed out unchanged on submit; currentTime
     * is reset in onStart.
     */
    public String currentTime, placeName, firstName, secondName, thirdName, dirName;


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
            String zidingyithirdeditorst = thirdEditText.getText().toString();
            // Only the first, second and remark fields are required; the third may be empty and is
            // then forwarded as "".
            if (zidingyifirsteditorst.isEmpty() || zidingyiseceditorst.isEmpty() || zidingyibeizhueditorst.isEmpty()) {
                DisplayToastUtil.showToast(this, "有信息未填写哦！", Toast.LENGTH_SHORT);
            } else {
                // Built at click time, so a later fix does not change an Intent that has already
                // been sent.
                String curjingwei = "纬度: " + latitude + "  经度: " + longitude;
                // Each value is stored under a fixed key; a reader that calls getStringExtra with
                // a key that no longer matches gets null.
                Intent intent = new Intent(xianchangcontectsetmorepage.this, xianchangpaipage.class);
                intent.putExtra("zidingyifirsteditorst", zidingyifirsteditorst);
                intent.putExtra("zidingyiseceditorst", zidingyiseceditorst);
                intent.putExtra("zidingyibeizhueditorst", zidingyibeizhueditorst);
                intent.putExtra("zidingyithirdeditorst", zidingyithirdeditorst);
                intent.putExtra("curtime", currentTime);
                intent.putExtra("curdidian", placeName);
                intent.putExtra("curjingwei", curjingwei);
                intent.putExtra("firname", firstName);
                intent.putExtra("secname", secondName);
                intent.putExtra("thirdname", thirdName);
                intent.putExtra("dirname", dirName);
                startActivity(intent);
            }
        }
    }

    /**
     * Views are bound before the Intent names are shown and before any location update can touch
     * gpsLabel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianchangcontectsetmorepage);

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

        thirdNameLabel=findViewById(R.id.nextname_tv);
        thirdEditText=findViewById(R.id.zidingynext_edit);

        // A missing extra gives null, which setText shows as an empty label.
        firstName = getIntent().getStringExtra("firname");
        secondName = getIntent().getStringExtra("secname");
        thirdName = getIntent().getStringExtra("thirdname");
        dirName = getIntent().getStringExtra("dirname");
        firstNameLabel.setText(firstName);
        secondNameLabel.setText(secondName);
        thirdNameLabel.setText(thirdName);

        executor = Executors.newSingleThreadExecutor();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);


        // 检查是否已经获得了位置权限
        if (ContextCompat.checkSelfPermission(xianchangcontectsetmorepage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 如果尚未获得权限，则向用户显示请求权限对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限请求");
            builder.setMessage("本应用需要访获取地理位置权限，以便显示地理信息。");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            // Request code 1 links this request to onRequestPermissionsResult; choosing 取消
            // requests nothing, so no GPS updates start on this visit.
            builder.setPositiveButton("同意", (dialog, which) -> ActivityCompat.requestPermissions(xianchangcontectsetmorepage.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            if (ContextCompat.checkSelfPermission(xianchangcontectsetmorepage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // requestLocationUpdates throws SecurityException without the permission, which is
                // why it sits behind a grant check.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, DEFAULT_VALUE, DEFAULT_VALUE, new LocationUpdateListener(this, 0));
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array means the prompt was cancelled and is handled like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(xianchangcontectsetmorepage.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, DEFAULT_VALUE, DEFAULT_VALUE, new LocationUpdateListener(this, 0));

                }
            } else {
                DisplayToastUtil.showToast(this, "未能获取位置权限", 3);
            }
        }
    }

    /**
     * Rounds a decimal string to two places with HALF_UP: "116.397128" gives "116.40", "-0.005"
     * gives "-0.01" and "1.0E-5" gives "0.00". Unparseable text such as "NaN" returns "输入无效"
     * instead of throwing.
     */
    public static String formatTwoDecimals(xianchangcontectsetmorepage xianchangcontectsetmorepage, String input) {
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
        // Overwrites both coordinate fields on every fix, so a submit sends the latest values in
        // the same format that gpsLabel shows.
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onLocationChanged(Location location) {
            longitude = formatTwoDecimals(xianchangcontectsetmorepage.this, String.valueOf(location.getLongitude()));
            latitude = formatTwoDecimals(xianchangcontectsetmorepage.this, String.valueOf(location.getLatitude()));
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
     * Runs each time the screen becomes visible, so the time shown and sent is the latest return
     * to this screen, not its creation time.
     */
    @Override
    public final void onStart() {
        super.onStart();
        currentTime = yinghuobaseactivity.currentTimeString();
        timeLabel.setText(currentTime);
    }


}
