/*
 * RxJava transformers applied with compose: one moves work to the io scheduler with results on the
 * main thread, the others turn raw responses into checked payloads.
 */
package com.lorverix.sportstravel.net;

import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.net.Exception.ServerException;
import com.lorverix.sportstravel.net.netBean.base.BaseResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    public static <T> ObservableTransformer <T, T> ioToMain() {
        return  upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
    public  static  <T>  ObservableTransformer<BaseResponse<T>,T>  error(){
        return  upstream -> upstream.map(tBaseResponse -> {
            // A non-success response becomes a ServerException, which a BaseSubscriber maps with
            // its server code kept. A success with null data also fails, since RxJava 2 map may
            // not return null.
            if (!tBaseResponse.isSuccess()){
                throw  new ServerException(tBaseResponse.code,tBaseResponse.msg);
            }
            return  tBaseResponse.data;
        });
    }

    public static  <T extends  BaseResponse>  ObservableTransformer<String,T> trans(final Class<T> clazz) {
        return  upstream -> upstream.map(s ->{
            // The string is parsed twice: first as plain BaseResponse to reject missing data, then
            // as the requested subclass.
            BaseResponse  baseResponse= MyJsonUtil.jsonToBean(s, BaseResponse.class);
            if(null == baseResponse || null == baseResponse.data){
                throw  new RuntimeException("null == baseResponse || null == data");
            }
            return  MyJsonUtil.jsonToBean(s, clazz);
        });

    }
}
