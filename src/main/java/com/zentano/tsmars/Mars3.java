/*
 * Shows a fixed text, plays one MP3 file from external storage, downloads that file over HTTP when
 * it is missing, and can register it as the default ringtone. onCreate fills the text and the
 * ringtone button, then initView wires the play, pause, resume and stop buttons to the single
 * mediaPlayer field. The play button checks strAdres on disk: if it is absent, it creates the
 * folder and starts DownloadFileAsync, which reports back through blnDosyaYok; if it is present,
 * it calls LocalAudio and starts the SeekBar updater, which reposts itself on handler while
 * playing. The menu can also start the download.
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

public class Mars3 extends Activity implements View.OnClickListener,
		View.OnTouchListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener
{
	@Override
	public void onBackPressed()
	{
		// System.exit ends the whole process at once, so lifecycle callbacks such as onDestroy are
		// not reached from here.
		System.exit(0);
	}
	/**
	 * Written on the download's background thread in doInBackground and read on the UI thread in
	 * onPostExecute and in the play button.
	 */
	private boolean blnDosyaYok;
	@SuppressWarnings("unused")
	public final static String LOG_TAG = "Android Downloader by The Code Of A Ninja";
	public EditText editTextSongURL;
	/**
	 * Full path of the song, used both as the playback source and for the existence checks; it
	 * must equal strPath + "/" + fileName, or a finished download would never be found here.
	 */
	private String strAdres;

	@Override
	public void onClick(View v)
	{
	}

	/**
	 * Folder the download writes into; callers create it with mkdirs before starting
	 * DownloadFileAsync.
	 */
	private String strPath = "/sdcard/optimum/tsring";

	private Button buttonPlayPause;

	private SeekBar seekBarProgress;
	/**
	 * Milliseconds saved by the pause button; 0 means there is nothing to resume, and the stop
	 * button resets it to 0.
	 */
	private int playbackPosition = 0;
	private int mediaFileLengthInMilliseconds; // this value contains the song
												// duration in milliseconds.
												// Look at
												// getDuration() method in
												// MediaPlayer class

	private final Handler handler = new Handler();

	/**
	 * Method which updates the SeekBar primary progress by current song playing
	 * position
	 */
	private void primarySeekBarProgressUpdater()
	{
		// Example: at 45,000 ms of a 180,000 ms song this gives 0.25 * 100 = 25. With a stored
		// duration of 0 the float division yields NaN or Infinity, which the int cast turns into 0
		// or Integer.MAX_VALUE.
		seekBarProgress
				.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This
																														// math
																														// construction
																														// give
																														// a
																														// percentage
																														// of
																														// "was playing"/"song
																														// length"
		if (mediaPlayer.isPlaying())
		{
			// Each call posts at most one follow-up, so the chain repeats every second and ends on
			// the first call that finds the player not playing.
			Runnable notification = new Runnable()
			{
				public void run()
				{
					primarySeekBarProgressUpdater();
				}
			};
			// The Handler was created with the activity on the main thread, so the update runs
			// there and may touch the SeekBar; onDestroy removes any pending post.
			handler.postDelayed(notification, 1000);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		/** Seekbar onTouch event handler. Method which seeks MediaPlayer to seekBar primary progress position */
		if (v.getId() == R.id.SeekBarTestPlay)
		{
			// Seeking is applied only while playing; returning false below still lets the SeekBar
			// handle the touch and move its thumb.
			if (mediaPlayer.isPlaying())
			{
				SeekBar sb = (SeekBar) v;
				// The integer division comes first: for 185,000 ms, 185,000 / 100 = 1,850, and
				// progress 40 gives 74,000 ms. Progress ranges 0 to 99 because of the max set in
				// initView.
				int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100)
						* sb.getProgress();
				mediaPlayer.seekTo(playPositionInMillisecconds);
			}
		}
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		/** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent)
	{
		/** Method which updates the SeekBar secondary progress by current song loading from URL position*/
		seekBarProgress.setSecondaryProgress(percent);
	}

	/** Called when MediaPlayer is ready */

	@Override
	public void onPrepared(MediaPlayer mp)
	{
	}

	/**
	 * Declared to throw Exception, which is what lets the play button catch the checked
	 * URISyntaxException; any failure from setDataSource or prepare reaches those catch blocks.
	 */
	private void LocalAudio() throws Exception
	{
		// This replaces the player created in initView. The listeners registered there are not set
		// on this new instance. The player of an earlier press is released first.
		mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(strAdres);
		// prepare blocks the UI thread until the file is read; it must finish before start, and
		// before the play button reads getDuration.
		mediaPlayer.prepare();

		mediaPlayer.start();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy(); // After we close the application we stop the audio
		// mediaPlayer is assigned in initView, so it is non-null after onCreate has run.
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Passing null removes every pending post, so a queued SeekBar update cannot run against
		// the player released above.
		handler.removeCallbacksAndMessages(null);
	}

	private MediaPlayer mediaPlayer = null;

	public String fileName = "";
	public String fileURL = "";

	/*
	 * Zil Sesi Atama
	 */
	public boolean ZilSesiAta()
	{
		// Registers the fixed file 03.mp3 with the MediaStore and makes it the default ringtone.
		// The result is reported only by Toast; every return path gives true.
		String strDosya;
		String strDosyaAdi;

		boolean blnKontrol = false;

		strDosya = "03";
		strDosyaAdi = "TS Oy Trabzon";

		// The path at which we store information in external storage
		final String path = "/sdcard/optimum/tsring";
		// The name of the file to save on external storage
		final String filename = strDosya + ".mp3";

		// Kontrol ediyoruz
		File file = new File(path + "/" + filename);

		// A missing file sets blnKontrol, which shows the failure Toast and skips every MediaStore
		// write.
		if (!file.exists())
		{
			blnKontrol = true;
		}

		if (blnKontrol)
		{
			Toast.makeText(Mars3.this,
					"Dosya SD Kartınızda Olmadığından Zil Ses Tonu Atama İşlemi "
							+ " Başarısız...", Toast.LENGTH_LONG).show();
		} else
		{
			// The media scanner indexes the file asynchronously; the insert below does not wait
			// for it.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + path + "/" + filename)));
			// Ringtone object
			File k = new File(path, filename);

			// The flags mark the entry as a ringtone only, not as a notification, alarm or music.
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, strDosyaAdi);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			// Uri adı uri
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(k
					.getAbsolutePath());
			Uri newUri = this.getContentResolver().insert(uri, values);
			// A null Uri means no row was created, so the default ringtone is left untouched.
			if (newUri == null)
			{
				Toast.makeText(Mars3.this, "Zil Ses Tonu Atama İşlemi Başarısız...",
						Toast.LENGTH_LONG).show();
				return true;
			}
			// Writing the system default ringtone needs the WRITE_SETTINGS permission on the
			// platform.
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

			Toast.makeText(Mars3.this,
					"Zil Ses Tonu Atama İşlemi Başarılı...", Toast.LENGTH_LONG)
					.show();

		}
		return true;
	}

	/**
	 * The id is shared by showDialog, dismissDialog and onCreateDialog; managed dialogs are
	 * created once per id and then reused, so mProgressDialog keeps pointing at the first one
	 * created.
	 */
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

	private ProgressDialog mProgressDialog;

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case DIALOG_DOWNLOAD_PROGRESS:
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Marş SD Kartınıza İndiriliyor...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(100);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Cancelling only closes the dialog; the AsyncTask keeps downloading.
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
			return mProgressDialog;
		default:
			return null;
		}
	}

	/**
	 * An inner class, so it reads fileURL, fileName and strPath from the activity fields;
	 * doInBackground takes its URL from fileURL, not from the execute argument.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Runs on the UI thread before the background work starts; onPostExecute dismisses the
			// same id.
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl)
		{
			int count;
			// Written beside the song and renamed when complete, so a cut download leaves no song.
			File outputFile = new File(strPath, fileName + ".part");

			try
			{

				URL u = new URL(fileURL);
				HttpURLConnection c = (HttpURLConnection) u.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(false);
				c.connect();

				// Example: with 2,048,000 bytes and 512,000 read, (512,000 * 100) / 2,048,000 =
				// 25. The length is -1 when the server sends none, giving negative values. A
				// length of 0 makes the long division throw ArithmeticException, which falls into
				// the catch block below.
				int lenghtOfFile = c.getContentLength();

				FileOutputStream f = new FileOutputStream(outputFile);

				InputStream in = c.getInputStream();

				byte[] buffer = new byte[1024];
				long total = 0;

				// read returns -1 at the end of the stream, which ends the loop.
				while ((count = in.read(buffer)) > 0)
				{
					total += count;
					// One progress message is posted for every chunk read, up to 1,024 bytes each.
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					f.write(buffer, 0, count);
				}

				f.close();
				in.close();
				c.disconnect();
				// After the rename the file sits at strAdres, so the next press of the play button
				// finds it and plays it.
				outputFile.renameTo(new File(strPath, fileName));
				// blnDosyaYok false means the file is on the card, and true means it is not.
				// onPostExecute and the play button both read it this way.
				blnDosyaYok = false;
			}

			catch (Exception e)
			{
				Log.d(LOG_TAG, "" + e.getMessage());
				// Removes the partial file, so a failed download never leaves anything under
				// fileName.
				outputFile.delete();
				blnDosyaYok = true;
			}
			return null;

		}

		protected void onProgressUpdate(String... progress)
		{
			Log.d(LOG_TAG, progress[0]);
			// Runs on the UI thread; each value was built as a decimal string in doInBackground.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused)
		{
			// Runs on the UI thread after doInBackground, so blnDosyaYok already holds the
			// download's outcome.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			if (!blnDosyaYok)
			{
				Toast.makeText(
						Mars3.this,
						"Marş SD kartınıza indirildi,Başlat düğmesi basarak marşı dinleyebilirsiniz...",
						Toast.LENGTH_LONG).show();
			} else
			{
				Toast.makeText(
						Mars3.this,
						"İnternet bağlantınız veya SD kartınızda yer olmadığından Marş SD kartınıza indirilemedi...",
						Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		Button btnzilsesi = (Button) findViewById(R.id.zilsesi);
		btnzilsesi.setOnClickListener(this);

		// A View keeps one click listener, so this replaces the activity set just above.
		btnzilsesi.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				final AlertDialog.Builder alert = new AlertDialog.Builder(
						Mars3.this);
				alert.setIcon(R.drawable.bell);
				alert.setTitle("Zil Sesi Olarak Ayarla");
				alert.setMessage("Telefon Zil Sesi Yapmak İstediğinizden Emin misiniz? ");
				// The dialog cannot be dismissed with Back; only one of the two buttons closes it,
				// and the positive one runs ZilSesiAta on the UI thread.
				alert.setCancelable(false);
				alert.setPositiveButton("Evet",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								ZilSesiAta();
							}
						});
				alert.setNegativeButton("Hayır",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{

							}
						});
				alert.show();
			}
		});

		TextView txtMars = (TextView) findViewById(R.id.txtMars);
		// These three values must agree: strPath + "/" + fileName is
		// "/sdcard/optimum/tsring/03.mp3", and ZilSesiAta builds the same path from its own
		// constants.
		strAdres = "/sdcard/optimum/tsring/03.mp3";
		fileName = "03.mp3";
		fileURL = "http://downloads.example/mp3/ring/ts/03.mp3";
		String strMesaj;
		strMesaj = "Oy Trabzon Trabzon oy" + "\n" + "Hep dağlari sardunuz" + "\n"
				+ "Yüreğumun derdini" + "\n" + "Bilseniz ağlardunuz" + "\n"
				+ "\n" + "Bu ne ala akan kara lahana turşusida" + "\n"
				+ "Anlamayrum cızlay yüreğumun köşesi" + "\n"
				+ "Dünyayı aleme anlatan" + "\n" + "Temel'imi kaldida nede Fadime'si"
				+ "\n" + "Ne maçka yollari taşdıda" + "\n"
				+ "Ne geliyi uzaktan" + "\n"
				+ "Kara kaşlı ruh sapli tabancanun sapini" + "\n"
				+ "Gülle donatacasan" + "\n" + "Bekle internette" + "\n"
				+ "Beleşe yapay" + "\n"
				+ "Dursun'un amcasunun torununun kaynunun uşakları" + "\n"
				+ "Bu sokaklari arşivleyen farozun uşakları" + "\n"
				+ "Golbasti diye coşdi eskiden" + "\n" + "Şimdi bakayrumda"
				+ "\n" + "Dinleyiler amerikan müzikleri" + "\n"
				+ "Kara kara herifleri" + "\n" + "Anlamaduğum sözleri da"
				+ "\n" + "Dumdumdis dumdumdisleri" + "\n"
				+ "\n" + "Oy Trabzon Trabzon oy" + "\n"
				+ "hep dağlari sardunuz" + "\n" + "\n"
				+ "yüreğumun derdini" + "\n" + "bilseniz ağlardunuz" + "\n"
				+ "\n" + "Ne güsel Karadenizumuz vardi" + "\n"
				+ "Eskiden sahile ineyduk" + "\n"
				+ "Geceleri çekirdek çıtlateyduk." + "\n" + "Senun anlayacağun"
				+ "\n" + "Medyanun tek kanalli dönemleri" + "\n"
				+ "Kaptanun kahvesinden" + "\n"
				+ "Alduğumuz 30 liraluk küllah dondurma" + "\n"
				+ "İdare edeydi hepimizi yeni mahalleye kadar" + "\n"
				+ "İçimize çekeyduk Karadeniz'i" + "\n"
				+ "Tepede altun bilezik örüydü teyzeler" + "\n"
				+ "Çeşmeden şu içeyduk kana kana" + "\n"
				+ "Yalısporun her maçına gideyduk" + "\n"
				+ "Mavi beyaz akay kanumuz diye bağıriyduk" + "\n"
				+ "Aslında holiganlığa çok aşırı karşı olan" + "\n"
				+ "İnsanlarduk bakıldığında" + "\n"
				+ "Hiç bir renk için karıncanun dahi incitememişizdir" + "\n"
				+ "Canini da" + "\n" + "" + "\n" + "Oy Trabzon Trabzon oy"
				+ "\n" + "Hep dağlari sardunuz" + "\n" + "" + "\n"
				+ "Yüreğumun derdini" + "\n" + "bilseniz ağlardunuz" + "\n"
				+ "" + "\n" + "Şimdi Boz tepeden bakayrum Trabzon'a" + "\n"
				+ "Ama gözlerum açık" + "\n"
				+ "Meğer ne güzel şehirmişşun sen eskiden da diyesum geliyi elimde değil özleyrum"
				+ "\n" + "O eski mahalleyi ," + "\n" + "O eski muhabbetleri"
				+ "\n" + "İnadına popçuların takayrum mp3 çalarıma" + "\n"
				+ "Volkan Konağ'ı" + "\n" + "Kazım Koyuncu'yu" + "\n"
				+ "Fuat Saka'yı" + "\n" + "Erkan Ocaklı" + "\n"
				+ "İsmail Türüt" + "\n" + "Mustafa Topaloğlu" + "\n"
				+ "Osman Yağmurdereli" + "\n" + "Duygulaniyrum gözlerim dolay"
				+ "\n" + "Karadeniz vuray ayaklarıma" + "\n"
				+ "Farozdayum,limanın içinde" + "\n" + "Goldenizalara bakayrum"
				+ "\n" + "Sanki takanın tepesinde"
				+ "\n" + "Bordo mavi guguluyla duran" + "\n"
				+ "Ufak bir coçuğum da" + "\n" + "" + "\n"
				+ "Oy Trabzon Trabzon oy" + "\n" + "Hep dağlari sardunuz" + "\n"
				+ "" + "\n" + "Yüreğumun derdini" + "\n"
				+ "Bilseniz ağlardunuz" + "\n" + "" + "\n" + "Adam"
				+ "\n" + "Efendum bu dinlediğiniz şarkı rap," + "\n"
				+ "rap denilen işin özü" + "\n" + "Buna vereceksinuz paranuzu"
				+ "\n" + "Laz rap" + "\n"
				+ "Bundan başka hiç birşeye para vermiyçeksunuz." + "\n" + ""
				+ "\n" + "Diğerbir kişi" + "\n"
				+ "Hocam bu tavsiyeniz için çok teşekkür edeyruz" + "\n" + ""
				+ "\n" + "Adam" + "\n"
				+ "Efendum haftayada size rozk müzikten bahsedeceğuz";
		txtMars.setText(strMesaj);

		initView();

	}

	private void initView()
	{

		buttonPlayPause = (Button) findViewById(R.id.btnBaslat);
		Button btnbeklet = (Button) findViewById(R.id.btnBeklet);
		Button btndevam = (Button) findViewById(R.id.btnDevam);
		Button btndurdur = (Button) findViewById(R.id.btnDurdur);

		seekBarProgress = (SeekBar) findViewById(R.id.SeekBarTestPlay);
		// With max 99, percentages map straight to progress, and the platform clamps any value
		// above 99.
		seekBarProgress.setMax(99);
		seekBarProgress.setOnTouchListener(this);

		// This player carries the listeners; LocalAudio later releases it and puts a new one into
		// the same field.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);

		buttonPlayPause.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{

				// When the file is missing, the download runs in the background and the flag
				// normally stays true, so this press does not play; the success Toast asks for
				// another press.
				blnDosyaYok = true;

				File file = new File(strAdres);

				if (!file.exists())
				{
					new File(strPath).mkdirs();
					new DownloadFileAsync().execute(fileURL);
				} else

				{
					blnDosyaYok = false;
				}
				if (!blnDosyaYok)
				{
					try
					{
						LocalAudio();
					} catch (IllegalStateException e)
					{
						// These three handlers only report the error; the file stays on the card.
						Toast.makeText(
								Mars3.this,
								e + " IllegalStateException",
								Toast.LENGTH_LONG).show();
					} catch (IllegalArgumentException e)
					{
						Toast.makeText(
								Mars3.this,
								e + " IllegalArgumentException",
								Toast.LENGTH_LONG).show();
					} catch (URISyntaxException e)
					{
						Toast.makeText(
								Mars3.this,
								e + " URISyntaxException",
								Toast.LENGTH_LONG).show();
					} catch (IOException e)
					{
						e.printStackTrace();
						// An exception never equals a String, so the else branch always runs: the
						// file is treated as damaged and deleted, and the next press downloads it
						// again.
						if (e.equals(""))
						{

						} else
						{
							File file2 = new File(strAdres);
							file2.delete();
							Toast.makeText(
											Mars3.this,
											"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",
											Toast.LENGTH_LONG).show();

						}
					} catch (Exception e)
					{
						e.printStackTrace();
						if (e.equals(""))
						{

						} else
						{
							File file2 = new File(strAdres);
							file2.delete();
							Toast.makeText(
											Mars3.this,
											"Dosyanız bozulmuş olduğundan, işleminizi gerçekleştiremiyorum, bozuk dosya silindi işleminizi yeniden deneyiniz...",
											Toast.LENGTH_LONG).show();

						}
					}
					// Read from the player LocalAudio just prepared; the SeekBar math in
					// primarySeekBarProgressUpdater divides by this value.
					mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
					// gets the song length in milliseconds

					primarySeekBarProgressUpdater();
				}

			}
		});

		/*
		 * Bekle Başlangıç
		 */
		btnbeklet.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				if (mediaPlayer != null && mediaPlayer.isPlaying())
				{
					// The position is saved before pausing so that the resume button can seek back
					// to it; the updater below then sets the bar once and does not repost.
					playbackPosition = mediaPlayer.getCurrentPosition();
					mediaPlayer.pause();
				}
				primarySeekBarProgressUpdater();
			}
		});
		/*
		 * Bekle sonu
		 */
		/*
		 * Devam Et Başlangıç
		 */
		btndevam.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				// A position of 0 means no pause was recorded or stop was pressed, so the button
				// does nothing.
				if (playbackPosition > 0)
				{
					if (mediaPlayer != null && !mediaPlayer.isPlaying())
					{
						mediaPlayer.seekTo(playbackPosition);
						mediaPlayer.start();
					}
					primarySeekBarProgressUpdater();
				}
			}
		});
		/*
		 * Devam Et sonu
		 */
		/*
		 * Durdur Başlangıç
		 */
		btndurdur.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				if (mediaPlayer != null)
				{
					mediaPlayer.stop();
					// Resetting the position keeps the resume button from calling start on the
					// stopped player; the play button builds a fresh one through LocalAudio.
					playbackPosition = 0;
				}
				// Clears only the buffered bar; the primary progress is left where it was.
				seekBarProgress.setSecondaryProgress(0);
			}
		});
		/*
		 * Durdur Sonu
		 */

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.dosyaindir:
			File file = new File(strAdres);

			// The folder is made only when the song is absent, since an existing song means the
			// folder exists; the download below starts either way and replaces the file through
			// the .part rename.
			if (!file.exists())
			{
				new File(strPath).mkdirs();
			}
			new DownloadFileAsync().execute(fileURL);
			return false;

		case R.id.hakkinda:
			// Starts the Hakkinda activity on top of this one.
			Intent i = new Intent(this, Hakkinda.class);
			startActivity(i);
			return false;
		case R.id.cikis:
			// System.exit does not return, so the return below is never reached.
			System.exit(0);
			return false;
		}
		return super.onOptionsItemSelected(item);
	}

}
