/*
 * Runs two loopback TCP servers, a command channel labelled Tune on port 9999 and a log channel on
 * port 9996, and shows their traffic in the activity's colored text log. start() spawns one accept
 * thread per port. Each accepted socket becomes that port's current output stream and gets its own
 * reader thread, which posts each received chunk to the Handler; there it is appended to the log
 * and forwarded to the activity by port. Outgoing messages go through a single-thread executor, so
 * writes run in call order off the caller's thread. stopServers clears the running flag and closes
 * the sockets, which ends the blocking accept and read calls.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CombinedServer extends Thread {

    // 定义了类名常量，用于日志输出
    private static final String TAG = "CombinedServer";

    /**
     * In the text log, ">" marks data received from a client (used in ClientHandler) and "<" marks
     * data this class sent to it.
     */
    private String CMD_DOWN ="Tune> ";
    private String CMD_UP = "Tune< ";
    private String LOG_DOWN = "Log> ";
    private String LOG_UP = "Log< ";

    /**
     * Light blue and light green tag outgoing command and log text; green tags received text on
     * either channel.
     */
    private int LIGHT_BLUE = Color.rgb(173,216,230);
    private int BLUE = Color.rgb(0, 176, 255); //"蓝色"
    private int LIGHT_GREEN = Color.rgb(100,250,100);
    private int GREEN = Color.rgb(76, 175, 80); //"绿色"

    // 定义了两个端口号，分别对应不同的通信渠道
    private static final int PORT_9999 = 9999;
    private static final int PORT_9996 = 9996;

    // 两个服务器套接字（ServerSocket），分别监听端口 9999 和 9996
    private volatile ServerSocket serverSocket9999;
    /**
     * Volatile because the accept threads assign them while stopServers reads them from another
     * thread; null means that server has not bound yet.
     */
    private volatile ServerSocket serverSocket9996;

    // 两个客户端套接字（Socket），分别对应端口 9999 和 9996
    private volatile Socket clientSocket9999;
    /**
     * Each holds only the most recently accepted connection for its port; an earlier connection
     * keeps its reader thread but is no longer closed by stopServers.
     */
    private volatile Socket clientSocket9996;

    // 两个输出流（OutputStream），用于向客户端发送数据
    private OutputStream outputStream9999;
    /**
     * Replaced on every accept, so sends reach only the newest client of each port; null until the
     * first client connects, which the send methods report as a failure.
     */
    private OutputStream outputStream9996;

    // 一个 Handler 对象，用于在主线程中执行更新 UI 的操作
    private Handler handler;

    // 运行标志，调用 stopServers 时置为 false
    private volatile boolean isRunning = true;

    // 按顺序向两个端口发送消息的单线程执行器，空闲一秒后线程退出
    private final ExecutorService sendExecutor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Called only inside handler.post callbacks, so the calls run on the handler's thread and not
     * on the socket threads.
     */
    private UsbConnectActivity UIActivity;

    // 构造函数，初始化 Handler 对象和界面 Activity
    public CombinedServer(Handler handler, UsbConnectActivity UIActivity) {
        this.handler = handler;
        this.UIActivity = UIActivity;
    }

    /**
     * Only spawns the two server threads and returns, so this thread ends almost at once while the
     * servers run until stopServers.
     */
    @Override
    public void run() {
        // 启动两个内部类线程，分别监听端口 9999 和 9996
        new Thread(new Server9999()).start();
        new Thread(new Server9996()).start();
    }

    // 向端口 9999 发送消息
    public void sendMessageToPort9999(String message) {
        // 记录日志，表示正在尝试向端口 9999 发送消息
        Log.i(TAG, "sendMessageToPort9999: -----1111");
        // 交给发送线程按顺序处理消息发送
        sendExecutor.execute(() -> {
            // The stream field is read when the task runs, not when it is queued, so a client that
            // connects in between still receives the message.
            if (outputStream9999 != null) {
                try {
                    // 记录日志，表示正在尝试向端口 9999 发送消息
                    Log.i(TAG, "sendMessageToPort9999: " + message);
                    // 将消息转换为字节数组，并写入输出流
                    outputStream9999.write(ArrayUtil.toBytes(message));
                    // 刷新输出流，确保消息立即发送
                    outputStream9999.flush();
                    // 在主线程中更新用户界面，显示消息已发送
                    handler.post(() -> UIActivity.appendColoredText(CMD_UP + message + "\n", LIGHT_BLUE));
                } catch (IOException e) {
                    // 处理 IOException，打印堆栈跟踪
                    e.printStackTrace();
                    // 在主线程中更新用户界面，显示发送失败的消息
                    handler.post(() -> UIActivity.appendColoredText("Failed to send to CMD CHANNEL\n", Color.RED));
                }
            } else {
                // 在主线程中更新用户界面，显示发送失败的消息
                handler.post(() -> UIActivity.appendColoredText("Failed to send to CMD CHANNEL\n", Color.RED));
            }
        });
    }

    // 向端口 9996 发送消息
    public void sendMessageToPort9996(String message) {
        Log.i(TAG, "sendMessageToPort9996: " + message);
        // 交给发送线程按顺序处理消息发送
        sendExecutor.execute(() -> {
            // 记录日志，表示正在尝试向端口 9996 发送消息
            Log.i(TAG, "sendMessageToPort9996: " + Thread.currentThread());
            //检查输出流是否存在
            if (outputStream9996 != null) {
                // Same flow as the 9999 path, except that the echoed log text is rebuilt from the
                // bytes through ArrayUtil instead of using the raw argument.
                try {
                    // 将消息转换为字节数组，并写入输出流
                    outputStream9996.write(ArrayUtil.toBytes(message));
                    // 刷新输出流，确保消息立即发送
                    outputStream9996.flush();
                    // 在主线程中更新用户界面，显示消息已发送
                    handler.post(() -> UIActivity.appendColoredText(LOG_UP + ArrayUtil.toASCII(ArrayUtil.toBytes(message)) + "\n", LIGHT_GREEN));
                } catch (IOException e) {
                    // 处理 IOException，打印堆栈跟踪
                    e.printStackTrace();
                    // 在主线程中更新用户界面，显示发送失败的消息
                    handler.post(() -> UIActivity.appendColoredText("Error: Failed to send to lOG channel\n", Color.RED));
                }
            } else {
                // 在主线程中更新用户界面，显示发送失败的消息
                handler.post(() -> UIActivity.appendColoredText("Failed to send to lOG channel\n", Color.RED));
            }
        });
    }

    // 停止服务器
    public void stopServers() {
        // Cleared first, so accept threads woken by the closes below, or binding just after, see
        // the stop and skip their error report.
        isRunning = false;
        // One try covers all four closes, so an IOException on an earlier close skips the closes
        // after it.
        try {
            if (serverSocket9999 != null) {
                serverSocket9999.close();
            }
            if (serverSocket9996 != null) {
                serverSocket9996.close();
            }
            // Closing the current client sockets makes the blocked reads in their ClientHandler
            // threads throw, which ends those threads.
            if (clientSocket9999 != null) {
                clientSocket9999.close();
            }
            if (clientSocket9996 != null) {
                clientSocket9996.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 内部类，用于监听端口 9999 的服务器
    private class Server9999 implements Runnable {
        @Override
        public void run() {
            try {
                // 创建服务器套接字并监听端口 9999
                serverSocket9999 = new ServerSocket(PORT_9999, 50, InetAddress.getLoopbackAddress());
                // Covers stopServers having run before this assignment: it saw null and closed
                // nothing, so the socket is closed here instead.
                if (!isRunning) {
                    serverSocket9999.close();
                    return;
                }
                // 在主线程中更新用户界面，显示端口 9999 已启动
                handler.post(() -> UIActivity.appendColoredText("Tune channel start\n", Color.MAGENTA));
                // isRunning is checked only between accepts; after stopServers the loop ends
                // through the exception that accept throws once the server socket is closed.
                while (isRunning) {
                    // 等待客户端连接
                    clientSocket9999 = serverSocket9999.accept();
                    // 获取输出流
                    outputStream9999 = clientSocket9999.getOutputStream();
                    // 处理客户端连接
                    new ClientHandler(clientSocket9999, PORT_9999).start();

                }
            } catch (IOException e) {
                // 处理 IOException，打印堆栈跟踪
                e.printStackTrace();
                // 在主线程中更新用户界面，显示端口连接失败的消息
                if (isRunning) {
                    // Shown only when the failure was not caused by stopServers, i.e. the bind or
                    // an accept failed while the server was meant to be running.
                    handler.post(() -> UIActivity.appendColoredText("Failed to connect to port 9999\n", Color.RED));
                }
            }
        }
    }

    // 内部类，用于处理端口 9999 的客户端连接
    private class ClientHandler9999 extends Thread {
        private Socket clientSocket;

        // 构造函数，接收客户端套接字
        public ClientHandler9999(Socket clientSocket) {
            this.clientSocket = clientSocket;
        }

        @Override
        public void run() {
            try (InputStream inputStream = clientSocket.getInputStream();
                 OutputStream outputStream = clientSocket.getOutputStream()) {
                // 创建缓冲区
                byte[] buffer = new byte[1024];

                // 从输入流中读取数据
                int bytesRead = inputStream.read(buffer);
                if (bytesRead != -1) {
                    // 创建一个新的字节数组，大小为实际读取的字节数
                    byte[] receivedData = new byte[bytesRead];
                    // 将buffer中的数据复制到新数组中
                    System.arraycopy(buffer, 0, receivedData, 0, bytesRead);

                    // 将字节数组转换为字符串
                    String message = new String(receivedData);

                    // 在主线程中更新用户界面，显示接收到的消息
                    handler.post(() -> UIActivity.appendColoredText("9999: " + message + "\n", Color.LTGRAY));

                    // 将消息回发到客户端
                    outputStream.write(message.getBytes());
                    outputStream.flush();
                    handler.post(() -> UIActivity.appendColoredText("Sent to port 9999: " + message + "\n", Color.BLUE));
                }
            } catch (IOException e) {
                // 处理 IOException，打印堆栈跟踪
                e.printStackTrace();
                // 在主线程中更新用户界面，显示处理客户端失败的消息
                handler.post(() -> UIActivity.appendColoredText("Failed to handle client on port 9999\n", Color.RED));
            } finally {
                // 关闭客户端套接字
                try {
                    clientSocket.close();
                } catch (IOException e) {
                    // 处理 IOException，打印堆栈跟踪
                    e.printStackTrace();
                }
            }
        }
    }


    // 内部类，用于监听端口 9996 的服务器
    private class Server9996 implements Runnable {
        /**
         * Same lifecycle as Server9999: loopback bind, early close if already stopped, then an
         * accept loop that stores the newest client and ends silently after stopServers.
         */
        @Override
        public void run() {
            try {
                // 创建服务器套接字并监听端口 9996
                serverSocket9996 = new ServerSocket(PORT_9996, 50, InetAddress.getLoopbackAddress());
                if (!isRunning) {
                    serverSocket9996.close();
                    return;
                }
                // 在主线程中更新用户界面，显示端口 9996 已启动
                handler.post(() -> UIActivity.appendColoredText("Log channel start\n", Color.MAGENTA));
                while (isRunning) {
                    // 等待客户端连接
                    clientSocket9996 = serverSocket9996.accept();
                    // 获取输出流
                    outputStream9996 = clientSocket9996.getOutputStream();
                    // 处理客户端连接
                    new ClientHandler(clientSocket9996, PORT_9996).start();

                }
            } catch (IOException e) {
                // 处理 IOException，打印堆栈跟踪
                e.printStackTrace();
                // 在主线程中更新用户界面，显示端口连接失败的消息
                if (isRunning) {
                    handler.post(() -> UIActivity.appendColoredText("Failed to connect to port 9996\n", Color.RED));
                }
            }
        }
    }

    // 内部类，用于处理客户端连接
    private class ClientHandler extends Thread {
        /**
         * The port selects the log prefix and the activity callback; a value other than the two
         * port constants posts a callback that does nothing.
         */
        private Socket clientSocket;
        private int port;

        // 构造函数，接收客户端套接字和端口号
        public ClientHandler(Socket clientSocket, int port) {
            this.clientSocket = clientSocket;
            this.port = port;
        }

        @Override
        public void run() {
            // The finally block closes the socket, which also closes this input stream.
            try {
                InputStream inputStream = clientSocket.getInputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;

                // 循环读取输入流中的数据
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    // 创建一个新的字节数组，大小为实际读取的字节数
                    byte[] receivedData = new byte[bytesRead];
                    // 将buffer中的数据复制到新数组中
                    System.arraycopy(buffer, 0, receivedData, 0, bytesRead);

                    // 将字节数组转换为字符串
                    String message = new String(receivedData);

                    // 在主线程中处理接收到的消息
                    handler.post(() -> {
                        // Both the text and the raw bytes go to the activity, so its per-port
                        // callbacks get exactly the bytes of this chunk.
                        if (port == PORT_9996) {
                            UIActivity.appendColoredText(LOG_DOWN + message + "\n", GREEN);
                            UIActivity.onDataReceivedFromPort9996(receivedData);

                        } else if (port == PORT_9999) {
                            UIActivity.appendColoredText(CMD_DOWN + message + "\n", GREEN);
                            UIActivity.onDataReceivedFromPort9999(receivedData);
                        }
                    });
                }
            } catch (IOException e) {
                // 处理 IOException，打印堆栈跟踪
                e.printStackTrace();
            } finally {
                // 关闭客户端套接字
                try {
                    clientSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 辅助方法：格式化数据，只取前 maxLength / 2 个和后 maxLength / 2 个数据
    private String formatData(String data, int maxLength) {
        String[] dataArray = data.split(",");
        int totalLength = dataArray.length;
        int half = maxLength / 2;
        if (totalLength <= 2 * half) {
            return "len:" + totalLength + ", Data:" + data;
        }

        StringBuilder formattedData = new StringBuilder();
        formattedData.append("len:").append(totalLength).append(", Data:");

        // 取前 half 个数据
        for (int i = 0; i < half; i++) {
            formattedData.append(dataArray[i]).append(",");
        }

        // 添加省略号
        formattedData.append("...,");

        // 取后 half 个数据
        for (int i = totalLength - half; i < totalLength; i++) {
            formattedData.append(dataArray[i]);
            if (i < totalLength - 1) {
                formattedData.append(",");
            }
        }

        return formattedData.toString();
    }
}
