/*
 * Tests sound playback through the Telis machine. rodar connects a new CentralDeEstimulos on
 * localhost:5085 to the shared ContextoDeExecucao2d and starts it. It then adds a model "tocador"
 * whose iniciar agenda is the given source followed by " 1", creates the actor with its own stack,
 * and polls up to five seconds. The poll ends when a number is at the stack's position 0 or an
 * error has been recorded. The anonymous context sends execution errors into eventos instead of a
 * console, so the tests compare eventos as text. The first test also plays the file directly with
 * TocadorDeSomImpl to see the START and STOP line events.
 */
package br.ufsc.edugraf.telis.maquina.som;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import junit.framework.TestCase;
import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.Modelo;
import br.ufsc.edugraf.telis.maquina.Pilha;
import br.ufsc.edugraf.telis.maquina.bidimensional.ContextoDeExecucao2d;
import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Som;
import br.ufsc.edugraf.tocadorDeSom.TocadorDeSomImpl;

/**
 * Toca de verdade, no substituto da placa de som de stubs/ (ALSA_CONFIG_PATH dado pelo pom).
 */
public class TesteSom extends TestCase {

	/**
	 * A Vector is used because the execution thread and the audio LineListener add to it from
	 * threads other than the test's.
	 */
	private final List<Object> eventos = new Vector<Object>();
	private ContextoDeEdicao edicao = new ContextoDeEdicao();
	private ContextoDeExecucao2d execucao = new ContextoDeExecucao2d(50, 50, edicao) {
		// Only the message is kept, so testeSomDesconhecidoEhErro can compare the exact text "Som
		// não encontrado: mudo".
		public Lista tratarErroDeExecucao(Exception e, Escopo escopo, Lista agenda, int pc) {
			eventos.add(e.getMessage());
			return null;
		}

		public void tratarErro(Exception e) {
			eventos.add(e.toString());
		}
	};

	private Pilha rodar(String fonte) throws Exception {
		new CentralDeEstimulos("localhost", 5085).conectarCliente(execucao);
		execucao.iniciarTarefa();
		Modelo modelo = new Modelo("tocador");
		// The trailing 1 is pushed only after the source has run, so seeing a Numero on the stack
		// tells rodar the source finished.
		modelo.adicionarAgenda(new Giria(fonte + " 1", "iniciar"));
		edicao.incluirModelo(modelo);
		Pilha pilha = new Pilha();
		execucao.criarCursor(0, 0, "tocador", pilha);
		// The loop stops on the first of three conditions: the number appears, an error is
		// recorded, or 100 tries pass.
		for (int i = 0; i < 100 && !(pilha.obterPalavra(0) instanceof Numero) && eventos.isEmpty(); i++)
			Thread.sleep(50);
		return pilha;
	}

	public void testeTocarPeloNomeAbreEToca() throws Exception {
		File arquivo = File.createTempFile("tom", ".wav");
		arquivo.deleteOnExit();
		byte[] amostras = new byte[4000];
		for (int i = 0; i < amostras.length; i++)
			amostras[i] = (byte) (60 * Math.sin(i / 4.0));
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(amostras),
				new AudioFormat(8000, 8, 1, true, false), amostras.length), AudioFileFormat.Type.WAVE, arquivo);
		URL url = arquivo.toURI().toURL();
		edicao.incluirSom(new Som("bip", url));
		// Both the text "bip" and the word bip play, and only the trailing 1 is left on the stack,
		// so each tocar takes its argument off.
		assertEquals(1, rodar("\"bip\" tocar bip tocar").tamanho());
		assertEquals("[]", eventos.toString());
		// O mediador não deixa ver o Clip: o início e o fim se veem pelo tocador que ele usa.
		new TocadorDeSomImpl().tocar(url, new LineListener() {
			public void update(LineEvent evento) {
				eventos.add(evento.getType());
			}
		});
		for (int i = 0; i < 100 && !eventos.contains(LineEvent.Type.STOP); i++)
			Thread.sleep(50);
		assertTrue(eventos.toString(), eventos.contains(LineEvent.Type.START));
		assertTrue(eventos.toString(), eventos.contains(LineEvent.Type.STOP));
	}

	public void testeSomDeConexaoSemTamanho() throws Exception {
		final File arquivo = File.createTempFile("tom", ".wav");
		arquivo.deleteOnExit();
		Files.write(arquivo.toPath(), new byte[] { 1, 2, 3 });
		// Uma conexão que não informa o Content-Length (-1).
		URL semTamanho = new URL(null, "semtamanho:tom", new URLStreamHandler() {
			protected URLConnection openConnection(URL url) {
				return new URLConnection(url) {
					public void connect() {
					}

					public InputStream getInputStream() throws IOException {
						return new FileInputStream(arquivo);
					}
				};
			}
		});
		// The Som read through a connection with no length must equal the one read from the file
		// URL with the same name.
		assertEquals(new Som("tom", arquivo.toURI().toURL()), new Som("tom", semTamanho));
	}

	public void testeSomDesconhecidoEhErro() throws Exception {
		rodar("\"mudo\" tocar");
		// rodar returns as soon as the error lands in eventos, so the list holds exactly that one
		// message.
		assertEquals("[Som não encontrado: mudo]", eventos.toString());
	}
}
