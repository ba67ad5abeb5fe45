/*
 * Abstract binding that holds an ad FrameLayout, a video player view and a RecyclerView as public
 * final fields, set once in the constructor. PlayerListAdBinding passes them from its mapped view
 * slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public abstract class PlayerListBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final MPVideoView player;

  public final RecyclerView list;

  public PlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, MPVideoView player, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.player = player;
    this.list = list;
  }
}
