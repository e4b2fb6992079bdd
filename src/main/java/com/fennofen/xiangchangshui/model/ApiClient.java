/*
 * Reverse-geocodes a longitude/latitude pair. It sends a blocking HTTP GET to a geocoder endpoint
 * and maps the JSON body onto DizhiResponseModel with Gson. Every failure, checked or not, leaves
 * the method as an exception through sneakyThrow.
 */
package com.fennofen.xiangchangshui.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {
    public DizhiResponseModel fetchjingweiData(String lon, String lat,String tk) {
        // 构建请求URL
        // The system property "geocoder.url" points the client at another geocoder server.
        String urlString = System.getProperty("geocoder.url", "https://api.tianditu.gov.cn") + "/geocoder?postStr={'lon':"+lon+",'lat':"+lat+",'ver':1}&type=geocode&tk="+tk;
        DizhiResponseModel jingweiresult = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 设置请求方法
            connection.setRequestMethod("GET");

            // 获取响应代码
            int responseCode = connection.getResponseCode();
            // Any status other than 200 throws here, and the catch below rethrows that
            // RuntimeException unchanged to the caller.
            if (responseCode == HttpURLConnection.HTTP_OK) { // HTTP OK
                // 读取响应内容
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();

                // readLine drops the line breaks, so a multi-line body is joined onto one line;
                // Gson still parses it because whitespace between JSON tokens is optional.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                // 使用Gson转换JSON数据
                Gson gson = new Gson();
                Log.d("fetchjingweiData",response.toString());
                jingweiresult = gson.fromJson(response.toString(), new TypeToken<DizhiResponseModel>() {}.getType());
            } else {
                throw new RuntimeException("Failed : HTTP error code : "
                        + connection.getResponseCode());
            }
        } catch (Throwable e) {
            // 原样抛出，包括受检异常
            throw ApiClient.<RuntimeException>sneakyThrow(e);
        }
        return jingweiresult;


    }

    /**
     * An unchecked cast erases the exception's checked type, so an IOException can leave
     * fetchjingweiData without a throws clause; no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
