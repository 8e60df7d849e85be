/*
 * Keeps the live-view channel list inherited from PlayChannel and gives each channel a grid cell
 * (idInGrid) for a split-screen layout. Callers share one object through getInstance, and the
 * methods that change the list take the instance monitor first and then the inherited lock. A
 * channel is added in one of three ways: it is appended, it replaces an equal entry and moves to
 * the end, or it fills the first free cell of a mode-by-mode grid. bindUnBindChannels gives
 * channels that still carry idInGrid -1 a cell, first in the gaps and then past the highest cell
 * in use. The favourite lookups and the clear methods work on the same list.
 */
package com.lanvitia.play.utils;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.presenter.FavoritesPresenter;
import com.fenrora.airplayer.bean.ChannelInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RealPlayChannel extends PlayChannel{

	/**
	 * Created lazily by getInstance and stays null until the first call.
	 */
	private static RealPlayChannel mRealPlayChannel = null;
	private static final String TAG = RealPlayChannel.class.getSimpleName();
	private static final boolean debug = true;
	public RealPlayChannel() {
		super();
	}
	
	
	/**
	 * Synchronized on the class, so two threads that race on the first call still get one shared
	 * object.
	 */
	public static synchronized RealPlayChannel getInstance(){
		if (mRealPlayChannel == null) {
			mRealPlayChannel = new RealPlayChannel();
		}
		return mRealPlayChannel;
	}
	
	/**
	 * PlayChannel's shared monitor, so this list's methods and the inherited ones guard it alike.
	 * Most methods also synchronize on this instance, so take this before lock to keep one lock
	 * order.
	 */
	byte[] lock = getLock();
	//添加实况临时通道
	public synchronized void addOneChannel(final ChannelInfoBean channelInfoBean){
		// A null bean is ignored and posts nothing. Any other bean first posts event 41004 with
		// true and then changes the list. A bean equal to a stored one replaces it and moves to
		// the end, so [A,B,C] plus a new B gives [A,C,B]. Otherwise the bean is appended. The size
		// check only skips the scan, because an empty list ends the same way.
		synchronized (lock) {
			LogUtil.i(debug, TAG,"【RealPlayChannel.addOneChannel()】【 Start】");
			if (channelInfoBean != null) {
				EventBusUtil.getInstance().post(new ViewMessage(41004,true));
				if (mListChannelInfoBean.size() > 0) {
					//存在相同,移除旧信息后把新信息加到末尾
					boolean ishas = false;
					for (int i = 0; i < mListChannelInfoBean.size(); i++) {
						ChannelInfoBean info = mListChannelInfoBean.get(i);
						if (info.equals(channelInfoBean)) {
							mListChannelInfoBean.remove(info);
							mListChannelInfoBean.add(channelInfoBean);
							ishas = true;
							LogUtil.e(true, TAG,"【RealPlayChannel.addOneChannel()】【 same=info】");
							break;
						}
					}
					if (!ishas) {
						mListChannelInfoBean.add(channelInfoBean);
					}
					
				}else{
					mListChannelInfoBean.add(channelInfoBean);
				}
			}
			LogUtil.i(true, TAG,"【RealPlayChannel.addOneChannel()】【 End】");
		}
		
	}
	
	/**
	 * @描述：用于判断通道是否存在
	 * @param channelInfoBean
	 * @return
	 */
	public boolean isInRealChannel(ChannelInfoBean channelInfoBean){
		// Uses the same equals test as addOneChannel, so a true result means addOneChannel would
		// replace this bean rather than append it.
		boolean ishas = false;
		for (int i = 0; i < mListChannelInfoBean.size(); i++) {
			ChannelInfoBean info = mListChannelInfoBean.get(i);
			if (info.equals(channelInfoBean)) {
				ishas = true;
				LogUtil.i(debug, TAG,"【RealPlayChannel.isInRealChannel()】【ishas="+ishas+"】");
				break;
			}
		}
		return ishas;
		
	}
	
	
	//添加实况临时通道list
	public synchronized boolean addChannelList(List<ChannelInfoBean> listChannelInfoBean){
		// listChannelInfoBean must not be null, because its size is read at once. Returns false
		// only for an empty list. Null entries still give true, since addOneChannel skips them.
		// Each call re-enters the instance monitor and the lock, which Java allows because both
		// are reentrant.
		int size = listChannelInfoBean.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				ChannelInfoBean channelInfoBean = listChannelInfoBean.get(i);
				addOneChannel(channelInfoBean);
			}
			return true;
		}
		return false;
	}
	
	public synchronized void addEventListPlayLiveChannel(ChannelInfoBean channelInfoBean, int mode) {
		synchronized (lock) {
			// mode is the side of the grid, so mode 2 gives 4 cells numbered 0 to 3 and mode 3
			// gives 9.
			int screensize = mode*mode;
			boolean isNeedAddtoBlankPosition = false;
			int i;
			//判断当前播放的窗口是否有播放的通道,如果当前窗口已有通道正在播放,则不播放
			boolean inPlaying = isInPlaying(channelInfoBean);
			//第一个空闲窗口的位置
			int firstBlankIndex = 0;
			// A channel that is already playing leaves the list untouched. Otherwise the first
			// cell that holds no channel is used. With mode 2 and cells 0, 1 and 3 taken,
			// firstBlankIndex becomes 2 and the bean is appended in that cell.
			if (!inPlaying) {
				for (i = 0; i < screensize; i++) {
					// 该位置没有相应的窗口
					if (!isInChannel(i)) {
						firstBlankIndex = i;
						isNeedAddtoBlankPosition = true;
						break;
					}
				}
				LogUtil.i(debug, TAG, "【RealPlayChannel.addEventListPlayLiveChannel()】【firstBlankIndex=" + firstBlankIndex + ",isNeedAddtoBlankPosition=" + isNeedAddtoBlankPosition +"】");
				// When every cell is taken, the new bean takes cell 0 and overwrites in place the
				// entry that sat there, so the list size stays the same.
				if (!isNeedAddtoBlankPosition) {
					int pos = getFirstChannel();
					channelInfoBean.idInGrid = 0;
					mListChannelInfoBean.set(pos, channelInfoBean);
				}else{ //如果有空闲窗口
					channelInfoBean.idInGrid = firstBlankIndex;
					LogUtil.i(debug, TAG, "【RealPlayChannel.addEventListPlayLiveChannel()】【inPlaying=" + inPlaying +"】");
					mListChannelInfoBean.add(channelInfoBean);
				}
			}
		}
	}
	
	/**
	 * @描述：判断该编号是否有播放的通道,true表示已经占用了相应的窗口,false表示相应的窗口为空
	 * @param position
	 * @return
	 */
	private synchronized boolean isInChannel(int position){
		// Compares the cell number with idInGrid, not with list positions. Unbound entries hold
		// -1, so they never match a cell numbered 0 or higher.
		synchronized (lock) {
			int size = mListChannelInfoBean.size();
			for (int i = 0; i < size; i++) {
				ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
				if(channelInfoBean.idInGrid == position){
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * @描述：找到第一个播放通道所在的位置
	 * @return
	 */
	private synchronized int getFirstChannel(){
		// Returns a list index, not a cell number: the position of the first entry whose idInGrid
		// is 0, or -1 when cell 0 is empty.
		synchronized (lock) {
			int position = -1;
			int size = mListChannelInfoBean.size();
			for (int i = 0; i < size; i++) {
				ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
				if(channelInfoBean.idInGrid == 0){
					position = i;
					break;
				}
			}
			return position;
		}
	}
	
	/**
	 * @描述：清空临时播放列表
	 */
	public synchronized void clearTempChannelList(){
		// Posts event 41004 with false, the same event id that addOneChannel posts with true. It
		// posts even when the list is null.
		synchronized (lock) {
			//此处mListChannelInfoBean可能有判断不为空的必要
			if (mListChannelInfoBean != null) {
				mListChannelInfoBean.clear();
			}
			EventBusUtil.getInstance().post(new ViewMessage(41004,false));
		}
	}
	
	/**
	 * @描述：清空实况播放列表中暂时收藏的列表
	 */
	public synchronized void clearTempFavorteChannelList(){
		synchronized (lock) {
			//此处mListChannelInfoBean可能有判断不为空的必要
			if (mListChannelInfoBean != null) {
				// Removes favourites in place. The i-- after each removal checks again the index
				// that the next element has shifted into, so [fav, fav, x] leaves [x] instead of
				// skipping the second fav. Null entries stay in the list.
				for (int i = 0; i < mListChannelInfoBean.size(); i++) {
					ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
					if (channelInfoBean != null) {
						boolean favorate = channelInfoBean.isFavorate();
						if(favorate){
							mListChannelInfoBean.remove(i);
							i--;
						}
					}
				}
			}
		}
	}
	
	/**
	 * @描述：判断是否已收藏一个4画面或者1画面,返回收藏的窗格数,-1表示没有收藏
	 * @return
	 */
	public  int getHasFavoredChannel() {
		// Returns the gridsize of the first favourite in list order, or -1 when there is none or
		// the list is null. Unlike clearTempFavorteChannelList, this method needs every entry to
		// be non-null.
		synchronized (lock) {
			if (mListChannelInfoBean != null) {
				int size = mListChannelInfoBean.size();
				for (int i = 0; i < size; i++) {
					ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
					boolean favorate = channelInfoBean.isFavorate;
					if (favorate){
						return channelInfoBean.gridsize;
					}
				}
			}
			return -1;
		}
	}
	
	/**
	 * @描述：查找已收藏的画面的id
	 * @return
	 */
	public int getFavoredChannelId() {
		// Runs the same scan as getHasFavoredChannel but returns the first favourite's id, so
		// while the list is unchanged both methods read the same entry.
		synchronized (lock) {
			if (mListChannelInfoBean != null) {
				int size = mListChannelInfoBean.size();
				for (int i = 0; i < size; i++) {
					ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
					boolean favorate = channelInfoBean.isFavorate;
					if (favorate){
						return channelInfoBean.getId();
					}
				}
			}
			return -1;
		}
	}
	
	/**
	 * @描述：取出list最大值
	 * @param channelList
	 * @return
	 */
	public int getMaxChannelSize(List<ChannelInfoBean> channelList){
		// Returns the highest idInGrid plus one: ids 0, 2 and 5 give 6. A null or empty list, or a
		// list where every id is -1, gives 0.
		synchronized (lock) {
			int maxIdInGrid =-1;
			if (channelList != null) {
				int size = channelList.size();
				for (int i = 0; i < size; i++) {
					ChannelInfoBean channelInfoBean = channelList.get(i);
					int index = channelInfoBean.idInGrid;
					LogUtil.i(debug, TAG, "【RealPlayChannel.getMaxChannelSize()】【index="+index+",maxIdInGrid="+maxIdInGrid+"】");
					if (maxIdInGrid < index) {
						maxIdInGrid = index;
					}
				}
			}
			LogUtil.i(debug, TAG, "【RealPlayChannel.getMaxChannelSize()】【maxIdInGrid="+maxIdInGrid+"】");
			return maxIdInGrid+1;
		}
	}

	
	public List<ChannelInfoBean>  bindUnBindChannelOneByOne(final ChannelInfoBean info){
		return null;
	}
	
	/**
	 * @描述：给list批量绑定窗口号idingrid
	 * @param channelList
	 * @return
	 */
	public List<ChannelInfoBean>  bindUnBindChannels(final List<ChannelInfoBean>  channelList){
		// channelList must not be null, because its size is read under the lock.
		LogUtil.i(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【channelList="+channelList+"】");
		synchronized (lock) {
			int channelSize = channelList.size();
			//获取未绑定窗格id的通道列表,比如从收藏界面添加过来的单通道列表
			List<ChannelInfoBean> unBindChannels = getUnBindChannels(channelList);
			int unBindChannelSize = unBindChannels.size();
			LogUtil.i(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【channelSize="+channelSize+",unBindChannelSize="+unBindChannelSize+"】");
			// When no entry has a cell yet, this returns the list from
			// setGridsIdIncreaseByFromIndex, started at 0, instead of channelList, and the
			// copy-back below does not run.
			if (channelSize == unBindChannelSize) { //表示原来的通道都没有窗格id,直接按顺序增加下来
				List<ChannelInfoBean> gridsIdIncreaseByFromIndex = FavoritesPresenter.setGridsIdIncreaseByFromIndex(unBindChannels, 0);
				LogUtil.e(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【 info以前窗格是连续的】gridsIdIncreaseByFromIndex="+gridsIdIncreaseByFromIndex);
				return gridsIdIncreaseByFromIndex;
			}
			//取出所有的窗格号
			List<Integer> channelGridNum = FavoritesPresenter.getChannelGridNum(channelList);
			//判断窗格号是否连续
			int maxNumber = FavoritesPresenter.getMaxNumber(channelGridNum);
			// maxNumber is the highest cell in use. getLeaveGrideIndexs works out, from maxNumber
			// and the used cells, the free numbers that unbound channels fill first.
			List<Integer> grideIndexs  = FavoritesPresenter.getLeaveGrideIndexs(maxNumber,channelGridNum);
			// A null gap list takes the contiguous branch, and unbound channels are numbered from
			// maxNumber+1.
			if (grideIndexs == null) {
				unBindChannels = FavoritesPresenter.setGridsIdIncreaseByFromIndex(unBindChannels, maxNumber + 1);
				LogUtil.e(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【 info以前窗格是连续的】maxNumber="+maxNumber);
			}else{
				LogUtil.e(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【 info以前窗格是不连续的】maxNumber="+maxNumber);
				int grideSize = grideIndexs.size();
				// Unbound channels take the free numbers in order, and any free numbers left over
				// stay unused.
				if (grideSize >= unBindChannelSize) {
					for (int i = 0; i < unBindChannelSize; i++) {
						Integer idInGrid = grideIndexs.get(i);
						unBindChannels.get(i).setIdInGrid(idInGrid);
					}
					
				}else if(grideSize < unBindChannelSize){
					for (int i = 0; i < unBindChannelSize; i++) {
						if (i < grideSize) {
							Integer idInGrid = grideIndexs.get(i);
							unBindChannels.get(i).setIdInGrid(idInGrid);
							LogUtil.e(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【idInGrid="+idInGrid+"】");
						}else{
							 // Once the free numbers run out, the remaining channels count on from
							 // maxNumber+1. With free [1,3], maxNumber 4 and three unbound
							 // channels, they get 1, 3 and then 2-2+4+1 = 5.
							 int idInGrid = i-grideSize + maxNumber +1;
							unBindChannels.get(i).setIdInGrid(idInGrid);
							LogUtil.e(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【idInGrid="+idInGrid+"】");
						}
					}
					
				}
			}
			
			//将已绑定的窗格信息存入原list中
			int size = channelList.size();
			// Matches by deviceId, ignoring case, and by channel index rather than by object, so
			// each entry of channelList gets the cell bound to its device channel. Every entry is
			// compared with every bound channel, and because there is no break, the last match
			// wins. Each entry needs a non-null deviceId and a video channel detail bean.
			for (int i = 0;i < size ; i++){
				ChannelInfoBean channelInfoBean = channelList.get(i);
				int unBindChannelsize = unBindChannels.size();
				for (int j = 0; j < unBindChannelsize; j++) {
					ChannelInfoBean bindChannel = unBindChannels.get(j);
					int dwChlIndex = channelInfoBean.getVideoChlDetailInfoBean().getDwChlIndex();
					int binddwChlIndex = bindChannel.getVideoChlDetailInfoBean().getDwChlIndex();
					if (channelInfoBean.deviceId.equalsIgnoreCase(bindChannel.deviceId) && dwChlIndex == binddwChlIndex) {
						channelInfoBean.setIdInGrid(bindChannel.getIdInGrid());
					}
				}
			}
			LogUtil.i(debug, TAG, "【RealPlayChannel.bindUnBindChannels()】【channelList="+channelList+"】");
			// Returns the same list it was given, with the bound cells now written in.
			return channelList;
		}
		
	}
	
	
	/**
	 * @描述：取出未绑定窗格的通道
	 * @param channelList
	 * @return
	 */
	public  List<ChannelInfoBean> getUnBindChannels(List<ChannelInfoBean> channelList){
		synchronized (lock) {
			// Collects the entries that idInGrid -1 marks as unbound and keeps the same bean
			// objects, so giving one of them a cell also gives it to the entry in channelList. A
			// null list gives an empty result.
			List<ChannelInfoBean> tempChannelList = new ArrayList<ChannelInfoBean>();
			if (channelList != null) {
				int size = channelList.size();
				for (int i = 0; i < size; i++) {
					ChannelInfoBean channelInfoBean = channelList.get(i);
					int idingrid = channelInfoBean.idInGrid;
					LogUtil.i(debug, TAG, "【RealPlayChannel.getUnBindChannels()】【idingrid="+idingrid+"】");
					if (idingrid == -1) {
						tempChannelList.add(channelInfoBean);
					}
				}
			}
			return tempChannelList;
		}
	}
}
