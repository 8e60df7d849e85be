/*
 * Wraps EventListActFrag with the view binding and thread switching its base methods rely on. In
 * onCreate, init_ registers this fragment as a listener on its own OnViewChangedNotifier. After
 * the view exists, onViewCreated fires that notifier, and onViewChanged binds the fields, attaches
 * click handlers and then calls initView and main. The UI methods (refreshUI, notifyData, ischeck,
 * cancelDialog) are reposted to the main looper. The data methods (saveEvent, searchAllAlarmInfo,
 * delete, searchAlarmList) run the superclass body on BackgroundExecutor. FragmentBuilder_ creates
 * instances of this subclass so that all of this wiring applies.
 */
package com.elladex.ezviewer.controller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.utils.dateTime.DateTimeBean;
import com.fenrora.airplayer.bean.NETDEVOptLogInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventListActFrag_
  extends EventListActFrag
  implements HasViews, OnViewChangedListener
{
  /**
   * Set only in onCreateView, so it stays null until the view is created and findViewById returns
   * null before then.
   */
  private View contentView_;
  /**
   * Owned by this fragment; it collects the listeners registered while onCreate has it installed,
   * and onViewCreated fires them.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so work posted through it runs on the UI thread whichever thread the
   * caller is on.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Installing this fragment's notifier makes the registration in init_ land on it; restoring
    // the previous notifier afterwards leaves the caller's notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the listener is already registered when the superclass
    // creation code runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public View findViewById(int id)
  {
    // Lookups before onCreateView, or after it returned no view, give null instead of throwing.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view supplied by the superclass wins; act_event_list is inflated only when super returns
    // null, with attachToRoot false because the fragment manager adds the view to the container
    // itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.act_event_list, container, false);
    }
    return contentView_;
  }
  
  private void init_(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which is onViewChangedNotifier_ because
    // onCreate installed it first.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after contentView_ is set, so the lookups in onViewChanged search the real layout.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  /**
   * Any lookup may return null when the layout lacks that id, so each listener below is attached
   * only to a non-null view.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.ivEditBack = ((ImageView)hasViews.findViewById(R.id.aelEditBack));
    this.ivAelBack = ((LinearLayout)hasViews.findViewById(R.id.aelEdit));
    this.mAelDelete = hasViews.findViewById(R.id.aelDelete);
    this.mAelMark = hasViews.findViewById(R.id.aelMark);
    this.mAseTitle = ((TextView)hasViews.findViewById(R.id.aseTitle));
    this.lv = ((ListView)hasViews.findViewById(R.id.aelEventListView));
    this.mAelMultiSelect = ((ImageButton)hasViews.findViewById(R.id.aelMultiSelect));
    this.tvNotify = ((TextView)hasViews.findViewById(R.id.aelNotify));
    this.mAel_MiaoBian = hasViews.findViewById(R.id.ael_MiaoBian);
    this.linea = ((LinearLayout)hasViews.findViewById(R.id.linearLayout1));
    this.mRelative1 = hasViews.findViewById(R.id.relative1);
    // mAelBack and ivAelBack end up referring to the same LinearLayout.
    this.mAelBack = this.ivAelBack;
    this.mAelShare = hasViews.findViewById(R.id.aelShare);
    this.mAelMenu = hasViews.findViewById(R.id.aelMenu);
    if (this.mAelShare != null) {
      this.mAelShare.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.aelShare();
        }
      });
    }
    if (this.ivEditBack != null) {
      this.ivEditBack.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.aelback();
        }
      });
    }
    if (this.mAelMenu != null) {
      this.mAelMenu.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.aelMenu();
        }
      });
    }
    if (this.mAelMultiSelect != null) {
      this.mAelMultiSelect.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.clickSelect();
        }
      });
    }
    if (this.mAelDelete != null) {
      this.mAelDelete.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.mAelDelete();
        }
      });
    }
    if (this.mAelMark != null) {
      this.mAelMark.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EventListActFrag_.this.aelMark();
        }
      });
    }
    if (this.lv != null)
    {
      this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          EventListActFrag_.this.aelEventListView(position);
        }
      });
      // Returning true consumes the long press, so the list does not also fire a normal item click
      // for it.
      this.lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
      {
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
          EventListActFrag_.this.longClickListView(position);
          return true;
        }
      });
    }
    // initView and main run only after every field is bound and every listener attached, so they
    // can use the views.
    initView();
    main();
  }
  
  public void refreshUI()
  {
    // Returns at once; the superclass body runs later on the main thread, in posting order with
    // the other queued UI methods.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EventListActFrag_.super.refreshUI();
      }
    });
  }
  
  public void notifyData()
  {
    // Same main-thread deferral as refreshUI, so callers on worker threads can use it directly.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EventListActFrag_.super.notifyData();
      }
    });
  }
  
  public void ischeck()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EventListActFrag_.super.ischeck();
      }
    });
  }
  
  public void cancelDialog()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EventListActFrag_.super.cancelDialog();
      }
    });
  }
  
  public void saveEvent(final NETDEVOptLogInfoBean optLogInfoBean)
  {
    // The superclass body runs off the main thread, and this method returns before it finishes.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          EventListActFrag_.super.saveEvent(optLogInfoBean);
        }
        catch (Throwable e)
        {
          // Any Throwable is handed to the default uncaught exception handler, so a failure
          // reaches the same place as a crash on that thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  public void searchAllAlarmInfo()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          EventListActFrag_.super.searchAllAlarmInfo();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  public void delete()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          EventListActFrag_.super.delete();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  /**
   * The arguments are final so the task can capture them; they reach the superclass unchanged once
   * the task runs.
   */
  public void searchAlarmList(final int lUserID, final String deviceId, final int subType, final DateTimeBean stBeginTime, final DateTimeBean stEndTime)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          EventListActFrag_.super.searchAlarmList(lUserID, deviceId, subType, stBeginTime, stEndTime);
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, EventListActFrag>
  {
    /**
     * Builds the EventListActFrag_ subclass rather than the base class, so the binding and
     * threading above apply, and copies the builder's args into the fragment arguments.
     */
    public EventListActFrag build()
    {
      EventListActFrag_ fragment_ = new EventListActFrag_();
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
