/*
 * Tracks tasks and cancels any that are still running after a fixed timeout. execute makes the
 * tracker the task's listener, schedules a delayed timeout check on the handler and adds the task
 * to the set. The task leaves the set when onTaskFinished is called or when its timeout check
 * runs.
 */
package app.media2;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

import listeners.CancelCallback;
import listeners.TaskListener;

import task.IdentifiedAsyncTask;

public class TaskTracker implements TaskListener 
    {
    
    private Set<IdentifiedAsyncTask<?, ?, ?>> tasks;
    private Handler handler;
    
    
    public TaskTracker()
        {
        super();
        
        tasks = new HashSet<>();
        // The no-argument Handler binds to the constructing thread's Looper, so timeout checks run
        // on that thread.
        handler = new Handler();
        }
    private void cancelAfterTimeout(IdentifiedAsyncTask task, CancelCallback callback)
        {
        
        // Only a task still RUNNING and not already cancelled is interrupted and reported through
        // onTimeout; finished or pending tasks are just dropped from the set.
        if (!task.isCancelled() && task.getStatus() == AsyncTask.Status.RUNNING)
            {
            task.cancel(true);
            callback.onTimeout();
            }
        
        removeTask(task );
        }
    private void removeTask( IdentifiedAsyncTask<?, ?, ?> task)
        {
        tasks.remove(task);
        }
    @Override
    public void onTaskFinished( IdentifiedAsyncTask<?, ?, ?> task )
        {
        tasks.remove(task);
        }
    public void execute( IdentifiedAsyncTask<?, ?, ?> task, CancelCallback callback)
        {
        task.setListener(this);
        
        // cancel the task if it is still running after 15 seconds
        handler.postDelayed(() -> TaskTracker.this.cancelAfterTimeout(task,callback), 15_000L);
        
        tasks.add(task);
        }
    
    }
