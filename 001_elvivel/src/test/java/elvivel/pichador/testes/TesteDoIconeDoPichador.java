/*
 * Checks how Pichador manages its icon, with a mocked IPintor and a mocked Icone. The first
 * fixarÍcone or fixarÍconeGirável asks the painter to create the icon. Later calls of either kind
 * only set a new image on that same icon, with the image name resolved against the base URL. Once
 * the image is set, the icon is moved to the pichador's position, and a rotatable icon is also
 * turned to the heading; later moves and turns are forwarded to the icon. Expectations carry ids
 * so that after() can require one icon call to follow another.
 */
package elvivel.pichador.testes;

import elvivel.pichador.Pichador;
import elvivel.pichador.TipoPichador;
import elvivel.pichador.desenho.IPintor;
import elvivel.pichador.desenho.Icone;

import java.net.MalformedURLException;
import java.net.URL;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteDoIconeDoPichador extends MockObjectTestCase {

	private URL caminhoBaseParaPastaDeÍcones;
	private TipoPichador pichador;

	private Mock mockPintor;
	private Mock mockÍcone;

	@Override
	protected void setUp() throws Exception {
		mockPintor = mock(IPintor.class);
		mockPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		// The icon mock reaches the pichador only when the painter's criarÍcone returns it.
		mockÍcone = mock(Icone.class);
		IPintor pintorMock = (IPintor) mockPintor.proxy();
		this.caminhoBaseParaPastaDeÍcones = new URL("http://icones.example/");
		this.pichador = new Pichador(pintorMock, this.caminhoBaseParaPastaDeÍcones);
	}

	private void esperarQueOPintorCrieUmÍcone() {
		// The icon stub is meant to let icon calls that a test does not name pass. once() makes a
		// second criarÍcone fail the test, which is how the repeat tests prove the icon is reused.
		mockÍcone.stubs();
		mockPintor.expects(once()).method("criarÍcone").withNoArguments()
			.will(returnValue((Icone) mockÍcone.proxy()));
	}

	private void esperarQueFixeAImagemDoÍcone(String nomeDaImagem, String métodoDoÍconeQueDeveSerChamado)
			throws MalformedURLException {
		// A bare name such as imagem.gif resolves into the base folder, and the icon must receive
		// exactly that URL.
		URL endereco = new URL(caminhoBaseParaPastaDeÍcones, nomeDaImagem);
		mockÍcone.expects(once()).method(métodoDoÍconeQueDeveSerChamado)
			.with(eq(endereco)).id(métodoDoÍconeQueDeveSerChamado+":"+nomeDaImagem);
	}

	private void esperarQueFixeUmaImagemSimplesNoÍcone(String nomeDaImagem)
			throws MalformedURLException {
		esperarQueFixeAImagemDoÍcone(nomeDaImagem, "fixarImagemSimples");
	}

	private void esperarQueFixeUmaImagemGirávelNoÍcone(String nomeDaImagem)
			throws MalformedURLException {
		esperarQueFixeAImagemDoÍcone(nomeDaImagem, "fixarImagemGirável");
	}

	public void testarQueAoFixarÍconePelaPrimeiraVezPedeParaOPintorCriarUmÍcone() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		this.pichador.fixarÍcone("imagem.gif");
	}

	public void testarQueAoFixarÍconeGirávelPelaPrimeiraVezPedeParaOPintorCriarUmÍcone() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		this.pichador.fixarÍconeGirável("imagem.gif");
	}

	public void testarQueAoFixarÍconeFixaAImagemDoÍconeUsandoAURLCorreta() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemSimplesNoÍcone("imagem.gif");
		this.pichador.fixarÍcone("imagem.gif");
	}

	public void testarQueFixarÍconeGirávelFixaUmaImagemGirávelNoÍconeUsandoAURLCorreta()
			throws MalformedURLException {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemGirávelNoÍcone("imagem.png");
		this.pichador.fixarÍconeGirável("imagem.png");
	}

	/**
	 * Two images but only one criarÍcone: the second call just replaces the image on the existing
	 * icon.
	 */
	public void testeAoFixarÍconeNovamenteApenasFixaUmaNovaImagemNoMesmoÍcone() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemSimplesNoÍcone("umaImagem.gif");
		esperarQueFixeUmaImagemSimplesNoÍcone("outraImagem.gif");
		this.pichador.fixarÍcone("umaImagem.gif");
		this.pichador.fixarÍcone("outraImagem.gif");
	}

	public void testeAoFixarÍconeGirávelNovamenteApenasFixaUmaNovaImagemGirávelNoMesmoÍcone() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemGirávelNoÍcone("umaImagem.gif");
		esperarQueFixeUmaImagemGirávelNoÍcone("outraImagem.gif");
		this.pichador.fixarÍconeGirável("umaImagem.gif");
		this.pichador.fixarÍconeGirável("outraImagem.gif");
	}

	/**
	 * Switching from a simple to a rotatable image still reuses the same icon.
	 */
	public void testeAoFixarÍconeGirávelApósFixarÍconeSimplesApenasFixaUmaNovaImagemGirávelNoMesmoÍcone()
			throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemSimplesNoÍcone("umaImagem.gif");
		esperarQueFixeUmaImagemGirávelNoÍcone("outraImagem.gif");
		this.pichador.fixarÍcone("umaImagem.gif");
		this.pichador.fixarÍconeGirável("outraImagem.gif");
	}

	public void testeAoFixarÍconeApósFixarÍconeGirávelApenasFixaUmaNovaImagemNoMesmoÍcone() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemGirávelNoÍcone("umaImagem.gif");
		esperarQueFixeUmaImagemSimplesNoÍcone("outraImagem.gif");
		this.pichador.fixarÍconeGirável("umaImagem.gif");
		this.pichador.fixarÍcone("outraImagem.gif");
	}

	public void testeAoFixarIconeEsteÉMovidoParaSeuLugar() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemSimplesNoÍcone("teste.gif");
		// The icon is placed at the start position (0,0), and only after its image has been set.
		mockÍcone.expects(once()).method("fixarPosição").with(eq(0), eq(0))
			.after("fixarImagemSimples:teste.gif");
		this.pichador.fixarÍcone("teste.gif");
	}

	public void testeAoFixarIconeEsteÉMovidoDepoisDeFixarAImagem() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemSimplesNoÍcone("teste.gif");
		mockÍcone.expects(once()).method("fixarPosição").after("fixarImagemSimples:teste.gif");
		this.pichador.fixarÍcone("teste.gif");
	}

	public void testeAoFixarIconeGirávelEsteÉMovidoParaSeuLugar() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		esperarQueFixeUmaImagemGirávelNoÍcone("teste.gif");
		mockÍcone.expects(once()).method("fixarPosição").with(eq(0), eq(0))
			.after("fixarImagemGirável:teste.gif");
		this.pichador.fixarÍconeGirável("teste.gif");
	}

	public void testeAoFixarIconeGirávelEsteÉGiradoNaDireçãoDoPichador() {
		esperarQueOPintorCrieUmÍcone();
		mockÍcone.expects(once()).method("fixarPosição").withAnyArguments();
		// The expected heading is read before fixarÍconeGirável runs, so the icon must be turned
		// to the heading it has at that moment.
		mockÍcone.expects(once()).method("girar").with(eq(this.pichador.obterDireção()));
		this.pichador.fixarÍconeGirável("teste.gif");
	}

	public void testeAoTornarVisivelEsteMandaOIconeSeFicarVisivel() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		this.pichador.fixarÍcone("teste.gif");
		// Set after the icon exists, so the visibility request must be forwarded to it.
		mockÍcone.expects(once()).method("tornarVisível");
		this.pichador.tornarVisível();
	}

	public void testeAoTornarVisivelPonteiroSemIconeNaoOcorreNada() {
		// With no icon created, tornarVisível must make no call to the painter, since nothing
		// beyond antialiasing is expected.
		this.pichador.tornarVisível();
	}

	public void testeAoIrParaFrenteIconeÉMovidoJunto() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		// The ids order the two positions: (0,0) when the icon is fixed, then (0,10) after
		// frente(10).
		mockÍcone.expects(once()).method("fixarPosição").with(eq(0), eq(0)).id("colocar ícone no centro");
		mockÍcone.expects(once()).method("fixarPosição").with(eq(0), eq(10)).after("colocar ícone no centro");
		this.pichador.fixarÍcone("teste.gif");
		// Trails are off so frente sends no desenharLinha, which the painter mock does not expect.
		this.pichador.semRastros();

		this.pichador.frente(10);
	}

	public void testarQueAoGirarOÍconeÉRotacionado() throws Exception {
		esperarQueOPintorCrieUmÍcone();
		this.pichador.fixarÍcone("teste.gif");
		int direção = 180;
		// Even a simple, non-rotatable icon receives girar when the heading changes, here to 180.
		mockÍcone.expects(once()).method("girar").with(eq(direção));
		this.pichador.fixarDireção(direção);
	}
}
