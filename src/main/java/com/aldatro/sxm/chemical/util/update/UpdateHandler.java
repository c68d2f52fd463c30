/*
 * Turns download messages into toasts and progress broadcasts. A what of -1 shows a failure toast.
 * A what of 1 computes a percentage from the size in the message data against the owner's
 * totalSize and broadcasts it with the owner's intent.
 */
package com.aldatro.sxm.chemical.util.update;

import android.os.Handler;
import android.os.Message;

import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 更新消息处理线程
 */
final class UpdateHandler extends Handler {
	final UpdateCheckTask owner;
	
	
	UpdateHandler(final UpdateCheckTask owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {

		// 有错误

		case -1:
			GlobalState.primaryToast.setMessage("\u4e0b\u8f7d\u5931\u8d25\uff01");
			GlobalState.primaryToast.show();
			break;

		case 1:
			int size = msg.getData().getInt("size"); //读到的大小
			int id=msg.arg1;
			// For example, size 512 of totalSize 2048 gives 25; when size equals totalSize, the
			// extra download_ok is set to true.
			int progress=(int)(((float)size/(float)owner.totalSize)*100);		
			owner.intent.putExtra("pro", progress);
			owner.intent.putExtra("id", id);
			owner.intent.putExtra("filename", owner.fileName);
			owner.intent.putExtra("download_ok", false);
			if (size == owner.totalSize) {
				GlobalState.primaryToast.setMessage("\u5316\u5b66\u65b9\u7a0b\u5927\u5168\u4e0b\u8f7d\u5b8c\u6210\uff01");
				GlobalState.primaryToast.show();				
				owner.intent.putExtra("download_ok", true);
			}
			owner.context.sendBroadcast(owner.intent);
			break;

		}
	}
}
