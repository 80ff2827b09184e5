/*
 * Reuses instances of one class through a pool holding up to 40 released objects, creating a new
 * one by reflection when the pool is empty.
 */
package com.qualerix.utils;

import android.util.Pools;

import androidx.annotation.Keep;

/**
 * 用于管理对象池的工具类
 */
@Keep
public class RKPool<T> {
	
	/**
	 * 对象池
	 */
	private Pools.SimplePool<T> mPools; 
	
	private Class<T> clazz;
	
	/**
	 * 构造函数
	 */
	public RKPool(Class<T> id) {
		mPools = new Pools.SimplePool<T>(40);
		clazz = id;
	}

	/**
	 * 从对象池中取出对象，池为空时新建一个
	 */
	public T obtain() {
		T element = mPools.acquire();
		if (element == null) {
			try {
				// Needs an accessible no-argument constructor; otherwise null is returned.
				element = clazz.newInstance();
			} catch (IllegalAccessException | InstantiationException e) {
				e.printStackTrace();
				element = null;
			}
		}
		return element;
	}

	/**
	 * 将对象放回对象池中
	 */
	public void recycle(T element) {
		if(element == null) {
			return;
		}
		mPools.release(element);
	}
}
