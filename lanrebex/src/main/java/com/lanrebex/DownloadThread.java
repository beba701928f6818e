package com.lanrebex;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Drains a shared URL queue, saves each URL into outputDir and collects a JSON-like summary per
 * item.
 */
final class DownloadThread extends Thread{
  private UserAgent agent;
  private ArrayDeque<String> queue;
  private volatile boolean running = true;
  private String outputDir;
  private List<ResponseException> exceptions;
  private List<String> contentItems;
  public DownloadThread(UserAgent agent, ArrayDeque<String> queue, String outputDir){
    this.agent = agent; this.queue = queue; this.outputDir = outputDir; exceptions = new ArrayList<ResponseException>(); contentItems = new ArrayList<String>();
  }

  public final List<ResponseException> getExceptions(){return exceptions;}
  public final List<String> getContentItems(){return contentItems;}
  public final boolean isRunning(){return running;}

  /**
   * pollFirst returns null on an empty queue, and that null ends run(). Threads sharing the queue
   * take from it under the queue's own lock.
   */
  private String nextUrl(){
    synchronized (queue) { return queue.pollFirst(); }
  }

  @Override
  public final void run(){
    try{
      // Stops at the first empty poll; URLs queued after that are not taken by this thread.
      while (running) { // while thread is running
        String next;
        if ((next = nextUrl()) != null) {//retrieve url from Queue
          String jsonResult = downloadItem(agent, outputDir, next, 1);
          if(agent.settings.showTravel) System.out.println("download ended for "+next);
          if (jsonResult != null) contentItems.add(jsonResult);
        }
        else running = false; // url has been consumed, no more urls to grab
      }
    }
    catch (Exception e){ running = false; } // an unexpected failure ends the thread, and isRunning tells it
  }

  private String downloadItem(UserAgent agent, String outputDir, String url, int attempts){
    while(true) {
      // The literal "null" is a placeholder, so unset fields print as null in the summary.
      String status = "null"; String end = status; String contentType = status; String filePath = status; String exception = status; String start = status;
      try {
        File out;
        // A file that already exists is not fetched again and yields no content item.
        if ((out = new File(outputDir + File.separator + Document.toFileName(url))).exists()){ return null;}
        start = String.valueOf(new Date().getTime());
        agent.download(url, out);
        if (agent.response.getStatus() != -1) status = agent.response.getStatus() + "";
        if (agent.response.getHeader("Content-Type") != null) contentType = agent.response.getHeader("Content-Type");
        end = String.valueOf(new Date().getTime());
        filePath = out.getAbsolutePath();
      }
      catch (ResponseException e) {
        // A download cut short leaves no partial file, which would pass for a fetched one.
        new File(outputDir + File.separator + Document.toFileName(url)).delete();
        // attempts starts at 1, so a ResponseException gets exactly one retry. A second failure is
        // recorded with attempts 2.
        if (attempts < 2) { attempts++; continue; }
        HttpResponse re = null;
        if ((re = e.getResponse()) != null) {
          if (re.getStatus() != -1) status = re.getStatus() + "";
          if ((contentType = re.getHeader("Content-Type")) == null) contentType = "null";
        }
        String msg = e.getMessage(); msg = "Origin url: " + url + ", responseException message: " + msg;
        exception = "{ \"message\": \"" + msg + "\" }";
        recordException(e);
      }
      // start and end are epoch milliseconds. On failure filePath stays "null"; on success
      // exception stays "null".
      return "{ class:contentItem,\n requestUrl:\"" + url + "\",\n filePath:\"" + filePath + "\",\n contentType:\"" + contentType + "\",\n downloadStartTime:" + start + ",\n downloadEndTime:" + end + ",\n statusCode:" + status + ",\n attempts: " + attempts + ",\n exception:" + exception + "}";
    }
  }

  private synchronized void recordException(ResponseException e){
    this.exceptions.add(e);
  }
}
