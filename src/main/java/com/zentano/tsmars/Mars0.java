/*
 * Shows the lyrics of one march and plays its MP3 from the SD card, downloading it first when it
 * is missing; it can also register that file as the phone's default ringtone. onCreate fills in
 * the text and calls initView, which wires the Start, Pause, Resume and Stop buttons to a
 * MediaPlayer. The seek bar follows playback through a handler that reposts itself every second.
 * DownloadFileAsync fetches fileURL into strPath behind a progress dialog and reports the result
 * through the shared blnDosyaYok flag. Playback, download and ringtone steps all rely on strAdres,
 * strPath, fileName and strDosya naming the same file.
 */
package com.zentano.tsmars;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The activity is its own touch, completion, buffering and prepared listener; of these, only
 * onTouch and onBufferingUpdate do any work.
 */
public class Mars0 extends Activity implements OnClickListener,
		OnTouchListener, OnCompletionListener, OnBufferingUpdateListener,
		OnPreparedListener {

	public EditText editTextSongURL;

	// sd kartta bulunan dosyamızın dizini
	private String strPath = "/sdcard/optimum/tsring";

	// Çalınacak dosyanın tam yolu
	protected String strAdres;

	// Zil sesi olacak dosyanın numarası ve adı
	protected String strDosya = "00";

	protected String strDosyaAdi = "TS Marşı"; // telefonun zil sesi, bildirimler
											// gibi sekmelerinde görünecek olan
											// isim.

	// progressDialog nesnemiz
	private ProgressDialog mProgressDialog;

	// Progress durumunu belitmek için
	public static final String LOG_TAG = "Android Downloader by The Code Of A Ninja";

	// Progress Dialog
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

	// Dosyanın indirildiğinin anlamak için
	private boolean blnDosyaYok;

	private Button buttonPlayPause;

	/**
	 * Geri tuşu uygulamayı kapatır.
	 */
	@Override
	public void onBackPressed() {
		// System.exit ends the process at once, so onDestroy and its player release do not run on
		// this path.
		System.exit(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// With the showDialog API this runs once per id and the dialog is then reused. So
		// mProgressDialog is set the first time the download task calls showDialog, and
		// onProgressUpdate depends on that.
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Marş SD Kartınıza İndiriliyor...");
			mProgressDialog.setIndeterminate(false);
			// The range 0 to 100 matches the percent strings published by doInBackground.
			mProgressDialog.setMax(100);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
			return mProgressDialog;
		default:
			return null;
		}
	}

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		Button btnzilsesi = (Button) findViewById(R.id.zilsesi);

		// The next call replaces this listener, so the activity's own empty onClick is never used
		// for this button.
		btnzilsesi.setOnClickListener(this);

		btnzilsesi.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(Mars0.this);
				alert.setIcon(R.drawable.bell);
				alert.setTitle("Zil Sesi Olarak Ayarla");
				alert.setMessage("Telefon Zil Sesi Yapmak İstediğinizden Emin misiniz? ");

				// The dialog can only be left through its two buttons, and only Evet goes on to
				// ZilSesiAta.
				alert.setCancelable(false);

				alert.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
								ZilSesiAta();
							}
						});
				alert.setNegativeButton("Hayır",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {
							}
						});

				alert.show();

			}
		});

		TextView txtMars = (TextView) findViewById(R.id.txtMars);

		// These three values must name the same file: strAdres is what Start plays, and the
		// download writes fileName into strPath.
		strAdres = "/sdcard/optimum/tsring/00.mp3";

		fileName = "00.mp3";

		fileURL = "http://media.example/mp3/ring/ts/00.mp3";

		String strMesaj = "Toprak deniz rengimiz büyük bordo mavimiz\n"
				+ "Yüzyıllık sevdamızsın gururluyuz senle biz\n"
				+ "Haydi haydi Trabzon rakiplerin eğilsin\n"
				+ "Yürü yolundan dönme asla yalnız değilsin\n\n"
				+ "Biz kuzeyin yıldızı dalgaların sesiyiz\n"
				+ "Karayel gibi eser karadeniz'liyiz biz\n"
				+ "Haydi haydi Trabzon rakiplerine eğilsin\n"
				+ "Yürü yolundan dönme asla yalnız değilsin\n\n"
				+ "Yeni doğan uşaklar eskimeyen kuşaklar\n"
				+ "Anadolu hasretle sever seni kucaklar(sevdasını kucaklar)\n"
				+ "Haydi haydi trabzon rakiplerine eğilsin\n"
				+ "Yürü yolundan dönme asla yalnız değilsin\n\n"
				+ "Haydi haydi trabzon rakiplerine insin\n"
				+ "Yürü yolundan dönme asla yalnız değilsin\n"
				+ "Haydi haydi trabzon rakiplerine eğilsin\n"
				+ "Yürü yolundan dönme asla yalnız değilsin";

		txtMars.setText(strMesaj);

		initView();

	}

	private int mediaFileLengthInMilliseconds; // this value contains the song
												// duration in milliseconds.
												// Look at getDuration() method
												// in MediaPlayer class

	private final Handler handler = new Handler();

	/**
	 * Method which updates the SeekBar primary progress by current song
	 * playing position
	 */
	private void primarySeekBarProgressUpdater() {
		// Position over length times 100 gives a percent; 30000 ms into a 120000 ms song yields
		// 0.25 * 100 = 25. The float cast keeps the ratio from truncating to 0.
		seekBarProgress.setProgress((int) (((float) mediaPlayer
				.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This
																				// math
																				// construction
																				// give
																				// a
																				// percentage
																				// of
																				// "was playing"/"song length"
		if (mediaPlayer.isPlaying()) {
			// While playing, the method schedules itself again one second later; once playback
			// pauses or ends the chain stops, and onDestroy clears any pending run.
			Runnable notification = new Runnable() {
				public void run() {
					primarySeekBarProgressUpdater();
				}
			};
			handler.postDelayed(notification, 1000);
		}
	}

	private void initView() {

		buttonPlayPause = (Button) findViewById(R.id.btnBaslat);

		Button btnbeklet = (Button) findViewById(R.id.btnBeklet);

		Button btndevam = (Button) findViewById(R.id.btnDevam);

		Button btndurdur = (Button) findViewById(R.id.btnDurdur);

		seekBarProgress = (SeekBar) findViewById(R.id.SeekBarTestPlay);
		// Percent values fill the bar; a value of 100 at the very end is clamped to the max by
		// SeekBar.
		seekBarProgress.setMax(99); // It means 100% .0-99
		seekBarProgress.setOnTouchListener(this);

		// This first player is never given a data source; Start releases it in LocalAudio and
		// plays a fresh one, so the listeners set here apply only until then.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);

		/**
		 * Start Button For Play The MP3..
		 */

		buttonPlayPause.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// When the file is missing, the download runs asynchronously and the flag is still
				// true at the check below. So this click only downloads, and the user presses
				// Start again after the success toast.
				blnDosyaYok = true;

				File file = new File(strAdres);

				if (file.exists()) {
					// Dosyan var ...
					blnDosyaYok = false;
				} else {
					File prjDir = new File(strPath);
					// mkdirs creates the whole folder chain so the download can write into it.
					prjDir.mkdirs();
					// Dosyayı indiriyor..
					new DownloadFileAsync().execute(fileURL);
				}

				if (!blnDosyaYok) {

					try {
						LocalAudio();
					} catch (IllegalStateException e) {
						Toast.makeText(Mars0.this,
								e + " IllegalStateException", Toast.LENGTH_LONG)
								.show();
					} catch (IllegalArgumentException e) {
						Toast.makeText(Mars0.this,
								e + " IllegalArgumentException",
								Toast.LENGTH_LONG).show();
					} catch (URISyntaxException e) {
						Toast.makeText(Mars0.this, e + " URISyntaxException",
								Toast.LENGTH_LONG).show();
					} catch (IOException e) {
						// Both general handlers delete the file after a failed load, so the next
						// Start downloads it again.
						e.printStackTrace();
						if (!e.equals("")) {
							File file1 = new File(strAdres);
							file1.delete();
							Toast
									.makeText(
											Mars0.this,
											"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",
											Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (!e.equals("")) {
							File file1 = new File(strAdres);
							file1.delete();
							Toast
									.makeText(
											Mars0.this,
											"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",
											Toast.LENGTH_LONG).show();
						}
					}
					// The duration is read after LocalAudio prepared the new player; it feeds the
					// seek bar percent and the onTouch seek math.
					mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets
																				// the
																				// song
																				// length
																				// in
																				// milliseconds
					primarySeekBarProgressUpdater();
				}
			}
		});

		/**
		 * Pause Button Suspends The Performance..
		 */

		btnbeklet.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						// The saved position lets Resume continue from here.
						playbackPosition = mediaPlayer.getCurrentPosition();
						mediaPlayer.pause();
					}
				}
				primarySeekBarProgressUpdater();
			}
		});

		/**
		 * Resume Button Start..
		 */

		btndevam.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// A position of 0 means nothing was paused, or Stop reset it, so Resume then does
				// nothing.
				if (playbackPosition > 0) {
					if (mediaPlayer != null) {
						if (!mediaPlayer.isPlaying()) {
							mediaPlayer.seekTo(playbackPosition);
							mediaPlayer.start();
						}
					}
					primarySeekBarProgressUpdater();
				}
			}
		});

		/**
		 * Stop Performance..
		 */

		btndurdur.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (mediaPlayer != null) {
					// A stopped player cannot start again without being prepared; the next Start
					// builds a new one in LocalAudio, and zeroing the position keeps Resume from
					// acting.
					mediaPlayer.stop();
					playbackPosition = 0;
				}
				seekBarProgress.setSecondaryProgress(0);

			}
		});

	}

	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.SeekBarTestPlay) {
			/**
			 * Seekbar onTouch event handler. Method which seeks MediaPlayer to
			 * seekBar primary progress position
			 */
			if (mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// The length is split into 100 steps: a 120000 ms song gives 1200 ms per step, so
				// progress 25 seeks to 30000 ms.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100)
						* sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}

		}
		// Returning false leaves the touch unconsumed, so the SeekBar still handles it and moves
		// its thumb.
		return false;
	}

	public void onCompletion(MediaPlayer mp) {

	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Shows the buffered percent as the bar's secondary progress.
		seekBarProgress.setSecondaryProgress(percent);
	}

	private MediaPlayer mediaPlayer = null;

	private void LocalAudio() throws Exception {

		// The previous player is released before being replaced. The new one gets none of the
		// listeners set in initView, and prepare blocks until the file is ready, so start can
		// follow at once.
		mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(strAdres);
		mediaPlayer.prepare();
		mediaPlayer.start();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The handler's pending progress updates are removed as well, so none of them reads the
		// released player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		handler.removeCallbacksAndMessages(null);
	}

	public void onClick(View v) {

	}

	public void onPrepared(MediaPlayer arg0) {

	}

	private int playbackPosition = 0;

	public String fileName = "";

	public String fileURL = "";

	private SeekBar seekBarProgress;

	/**
	 * Works only if strDosya.mp3 is already on the SD card. The outcome is shown by a toast, and the
	 * method returns true either way.
	 */
	public boolean ZilSesiAta() {

		String path = "/sdcard/optimum/tsring";

		String filename = strDosya + ".mp3";

		boolean blnKontrol = false;

		// With strDosya at 00 this is the same file as strAdres.
		File file = new File(path + "/" + filename);

		if (!file.exists()) {
			blnKontrol = true;
		}

		if (blnKontrol) {
			Toast
					.makeText(
							Mars0.this,
							"Dosya SD Kartınızda Olmadığından Zil Ses Tonu Atama İşlemi  Başarısız...",
							Toast.LENGTH_LONG).show();
		} else {
			// Asks the media scanner to index the file so the media store knows about it.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
							+ path + "/" + filename)));

			File k = new File(path, filename);

			ContentValues values = new ContentValues();

			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());

			values.put(MediaStore.MediaColumns.TITLE, strDosyaAdi);

			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");

			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");

			// These flags list the entry as a ringtone only, not as a notification, alarm or music
			// track.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);

			values.put(MediaStore.Audio.Media.IS_ALARM, false);

			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// Insert it into the database
			Uri newUri = this.getContentResolver().insert(
					MediaStore.Audio.Media.getContentUriForPath(k
							.getAbsolutePath()), values);

			// insert returns null when no row was added; the default ringtone is then left
			// unchanged.
			if (newUri == null) {
				Toast.makeText(Mars0.this, "Zil Ses Tonu Atama İşlemi Başarısız...",
						Toast.LENGTH_LONG).show();
				return true;
			}

			// Points the system-wide default ringtone at the new media-store entry.
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

			Toast.makeText(Mars0.this,
					"Zil Ses Tonu Atama İşlemi Başarılı...", Toast.LENGTH_LONG)
					.show();
		}

		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handled items leave result false; only unknown items are passed to the superclass.
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.dosyaindir:

			File file = new File(strAdres);

			if (file.exists()) {
				// Dosyan var ...
			} else {
				File prjDir = new File(strPath);
				prjDir.mkdirs();
			}

			// Unlike Start, this downloads again even when the file already exists.
			new DownloadFileAsync().execute(fileURL);

			break;

		case R.id.cikis:
			// Like back, this ends the whole process.
			System.exit(0);
			break;

		case R.id.hakkinda:
			Intent intent = new Intent(Mars0.this, Hakkinda.class);
			startActivity(intent);

			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;

	}

	/**
	 * Downloads fileURL into strPath/fileName and reports success through blnDosyaYok.
	 * onPreExecute, onProgressUpdate and onPostExecute run on the UI thread, and doInBackground
	 * runs on a worker. The URL passed to execute is not read; the field is used instead.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> {

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// On first use, showDialog calls onCreateDialog, which sets mProgressDialog before any
			// progress arrives.
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {
			// Written beside the song and renamed when complete, so a cut download leaves no song.
			File part = new File(strPath, fileName + ".part");
			try {
				URL u = new URL(fileURL);
				HttpURLConnection c = (HttpURLConnection) u.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(false);
				c.connect();
				// The content length is the byte total that the percent below is based on.
				int lenghtOfFile = c.getContentLength();

				FileOutputStream f = new FileOutputStream(part);

				InputStream in = c.getInputStream();

				byte[] buffer = new byte[1024];
				int len1 = 0;
				long total = 0;

				while ((len1 = in.read(buffer)) > 0) {
					total += len1; // total = total + len1
					// After 2048 of 8192 bytes, 2048 * 100 / 8192 = 25. The long total keeps total
					// * 100 from overflowing an int on large files.
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					f.write(buffer, 0, len1);
				}
				f.close();
				in.close();
				c.disconnect();
				part.renameTo(new File(strPath, fileName));
				// AsyncTask makes fields set here visible in onPostExecute, which reads this flag
				// on the UI thread.
				blnDosyaYok = false;

			} catch (Exception e) {
				Log.d(LOG_TAG, "" + e.getMessage());
				// Any failure, from connecting to writing, removes the partial file and marks the
				// song as still missing.
				part.delete();
				blnDosyaYok = true;
			}
			return null;
		}

		protected void onProgressUpdate(String... progress) {
			Log.d(LOG_TAG, progress[0]);
			// The string holds an int percent, so parseInt turns it back into a number for the
			// dialog.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(String unused) {
			// dismissDialog hides the cached dialog but keeps it, so the next download reuses it.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

			if (!blnDosyaYok) {
				Toast
						.makeText(
								Mars0.this,
								"Marş SD kartınıza indirildi,Başlat düğmesi basarak marşı dinleyebilirsiniz...",
								Toast.LENGTH_LONG).show();
			} else {
				Toast
						.makeText(
								Mars0.this,
								"İnternet bağlantınız veya SD kartınızda yer olmadığından Marş SD kartınıza indirilemedi...",
								Toast.LENGTH_LONG).show();

			}
		}

	}

}
