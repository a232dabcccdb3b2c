/*
 * Checks how Pichador turns its drawing commands into calls on an IPintor, using a jMock mock for
 * the painter so each test states which painter method must be called and with which arguments.
 * setUp builds a fresh Pichador for every test, and its constructor must call ligarAntialiasing
 * once, so that expectation is set before construction. Together the tests show the default state:
 * position (0,0), heading along +y, trails on, colour black, thickness 1. The last two tests use a
 * real PainelDoPichador and Pintor instead, checking the flood fill on actual pixels and the areas
 * reported to painting listeners.
 */
package elvivel.pichador.testes;

import elvivel.pichador.PainelDoPichador;
import elvivel.pichador.Pichador;
import elvivel.pichador.TipoPichador;
import elvivel.pichador.desenho.Cor;
import elvivel.pichador.desenho.IPintor;
import elvivel.pichador.desenho.IconeNulo;
import elvivel.pichador.desenho.OuvinteDePinturas;
import elvivel.pichador.desenho.Pintor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

public class TesteDaPinturaDoPichador extends MockObjectTestCase {

	private URL caminhoBaseParaPastaDeÍcones;
	/**
	 * Rebuilt in setUp on the mock painter, so colour, position or trail state never carries over
	 * from one test to the next.
	 */
	private TipoPichador pichador;

	private Mock mockPintor;

	@Override
	protected void setUp() throws Exception {
		// The expectation must be registered before the Pichador is built, because the constructor
		// makes this call; MockObjectTestCase verifies expectations after each test, so a missing
		// call also fails.
		mockPintor = mock(IPintor.class);
		mockPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		IPintor pintorMock = (IPintor) mockPintor.proxy();
		this.caminhoBaseParaPastaDeÍcones = new URL("http://icones.example/");
		this.pichador = new Pichador(pintorMock, this.caminhoBaseParaPastaDeÍcones);
	}

	public void testeAoIrPraFrentePonteiroPedePraDesenharUmaLinha() {
		// From the start, frente(10) draws from (0,0) to (0,10). This shows the default heading is
		// +y, the colour black and the thickness 1, and that trails are on without calling
		// comRastros.
		mockPintor.expects(once()).method("desenharLinha").with(
			new Constraint[] { eq(0), eq(0), eq(0), eq(10), eq(Color.BLACK), eq(1)});
		this.pichador.frente(10);
	}

	public void testeAoAndarParaPonteiroPedePraDesenharUmaLinha() {
		// andarPara takes absolute coordinates, so the line ends at (10,10) whatever the heading
		// is.
		mockPintor.expects(once()).method("desenharLinha").with(
			new Constraint[] { eq(0), eq(0), eq(10), eq(10), eq(Color.BLACK), eq(1)});
		this.pichador.andarPara(10, 10);
	}

	public void testeSeEstaSemRastrosNaoPintaAoIrPraFrente() {
		// The pichador still moves, but no line of any kind may reach the painter.
		mockPintor.expects(never()).method("desenharLinha").withAnyArguments();
		this.pichador.semRastros();
		this.pichador.frente(10);
	}

	public void testeSeEstaSemRastrosNaoPintaAoMoverPara() {
		mockPintor.expects(never()).method("desenharLinha").withAnyArguments();
		this.pichador.semRastros();
		this.pichador.andarPara(20, 10);
	}

	public void testarQueLimparFundoChamaLimparDoPintor() {
		// The expected colour is read from the pichador itself, so the test holds whatever the
		// default fill colour is. limpar receives it as an AWT Color through comoColor.
		mockPintor.expects(once()).method("limpar").with(eq(pichador.obterCorDePreenchimento().comoColor()));
		pichador.limparFundo();
	}

	public void testarQuePintarÁreaChamaMétodoPintarÁreaDoPintorComSuaPosiçãoAtualComoArgumento() {
		// The bare stub is meant to absorb the line that andarPara draws on the way to (10,20), so
		// only the later pintarÁrea call is checked.
		mockPintor.stubs();
		pichador.andarPara(10, 20);
		// The fill starts at the current position. Its colour argument is left open here and is
		// covered by the next test.
		mockPintor.expects(once()).method("pintarÁrea").with(eq(10), eq(20), ANYTHING);
		pichador.pintarÁrea();
	}

	public void testarQuePintarÁreaUtilizaCorDePreenchimentoAtual() {
		mockPintor.expects(once()).method("pintarÁrea").with(ANYTHING, ANYTHING, eq(Color.red));
		pichador.fixarCorDePreenchimento(new Cor(Color.red));
		pichador.pintarÁrea();
	}

	public void testarQueFrenteEnviaCorDosRastrosAtualAoPintorCasoQueEstejaComRastros() {
		// Only the fifth argument, the colour, is constrained: the Cor set by fixarCorDosRastros
		// must reach the painter as Color.blue.
		Constraint[] parametrosEsperados = new Constraint[] {
				ANYTHING, ANYTHING, ANYTHING, ANYTHING, eq(Color.blue), ANYTHING };
		mockPintor.expects(once()).method("desenharLinha").with(parametrosEsperados);
		pichador.comRastros();
		pichador.fixarCorDosRastros(new Cor(Color.blue));
		pichador.frente(10);
	}

	public void testarQueFrenteEnviaEspessuraAtualAoPintorCasoEstejaComRastros() {
		Constraint[] parametrosEsperados = new Constraint[] {
			ANYTHING, ANYTHING, ANYTHING, ANYTHING, ANYTHING, eq(2) };
		mockPintor.expects(once()).method("desenharLinha").with(parametrosEsperados);
		pichador.comRastros();
		pichador.fixarEspessura(2);
		pichador.frente(10);
	}

	public void testarQueMostrarPedeParaExibirUmTextoComFundoTransparente() {
		String textoASerExibido = "textoASerExibido";
		mockPintor.expects(once()).method("mostrarTexto").with(
			new Constraint[] { eq(0), eq(0), eq(textoASerExibido), ANYTHING, eq(new Color(0, 0, 0, 0)) });
		pichador.mostrar(textoASerExibido);
	}

	public void testarQueMostrarEtiquetaPedeParaExibirUmTextoComUmaCorDePreenchimento() {
		String textoASerExibido = "textoASerExibido";
		Color corDePreenchimento = Color.YELLOW;
		mockPintor.expects(once()).method("mostrarTexto").with(
			new Constraint[] { eq(0), eq(0),
					eq(textoASerExibido), ANYTHING, eq(corDePreenchimento) });
		pichador.fixarCorDePreenchimento(new Cor(corDePreenchimento));
		pichador.mostrarEtiqueta(textoASerExibido);
	}

	public void testarQueMostrarExibeUmTextoNaSuaPosiçãoAtual() {
		String textoASerExibido = "textoASerExibido";
		int x = 20, y = 30;
		mockPintor.expects(once()).method("mostrarTexto").with(
			new Constraint[] { eq(x), eq(y), eq(textoASerExibido), ANYTHING, ANYTHING });
		// Trails are turned off so the move to (20,30) sends no desenharLinha. That call has no
		// expectation here and would fail the test.
		pichador.semRastros();
		pichador.andarPara(x, y);
		pichador.mostrar(textoASerExibido);
	}

	public void testarQueMostrarExibeUmTextoComAMesmaCorDosRastros() {
		String textoASerExibido = "textoASerExibido";
		Color corDoTexto = Color.RED;
		mockPintor.expects(once()).method("mostrarTexto").with(
			new Constraint[] { eq(0), eq(0), eq(textoASerExibido), eq(corDoTexto), ANYTHING });
		pichador.fixarCorDosRastros(new Cor(corDoTexto));
		pichador.mostrar(textoASerExibido);
	}

	public void testarQueDesenharElipsePedeParaPintorDesenharElipse() throws Exception {
		mockPintor.expects(once()).method("desenharElipse").with(
			new Constraint[] { eq(0), eq(0), eq(80), eq(50), eq(Color.BLACK), eq(1) });
		pichador.desenharElipse(80, 50);
	}

	public void testarQueDesenharElipseCheiaPedeParaPintorPintarElipse() throws Exception {
		Color corDePreenchimento = Color.GREEN;
		final int LARGURA = 80, ALTURA = 50;
		// The filled ellipse uses the fill colour and takes no thickness argument.
		mockPintor.expects(once()).method("pintarElipse").with(new Constraint[] {
			eq(0), eq(0), eq(LARGURA), eq(ALTURA), eq(corDePreenchimento) });
		pichador.fixarCorDePreenchimento(new Cor(corDePreenchimento));
		pichador.desenharElipseCheia(LARGURA, ALTURA);
	}

	public void testarQueDesenharPolígonoPedeParaPintorDesenharPolígonoComACorDosRastros() {
		Point p1 = new Point(10, 11), p2 = new Point(20, 21), p3 = new Point(30, 31);
		Color cor = Color.RED;
		mockPintor.expects(once()).method("desenharPolígono")
			.with(new Constraint[] { ANYTHING, ANYTHING, eq(new Point[] { p1, p2, p3 }), eq(cor), ANYTHING });
		pichador.fixarCorDosRastros(new Cor(cor));
		pichador.desenharPolígono(p1, p2, p3);
	}

	public void testarQueDesenharPolígonoCheioPedeParaPintorPintarPoligonoComACorDePreenchimento() {
		Point p1 = new Point(10, 11), p2 = new Point(20, 21), p3 = new Point(30, 31);
		Color cor = Color.GRAY;
		mockPintor.expects(once()).method("pintarPolígono")
			.with(new Constraint[] { ANYTHING, ANYTHING, eq(new Point[] { p1, p2, p3 }), eq(cor) });
		pichador.fixarCorDePreenchimento(new Cor(cor));
		pichador.desenharPolígonoCheio(p1, p2, p3);
	}

	public void testarQueObterCorDoPontoQuandoNãoTemNadaPintadoRetornaBranco() {
		// The painter is asked about the current point, (0,0) at the start. Only the call is
		// checked; the returned colour is not.
		mockPintor.expects(once()).method("obterCorDoPonto").with(eq(new Point(0, 0)))
			.will(returnValue(Color.black));
		pichador.obterCorDoPonto();
	}

	public void testarQueObterCorDoPontoRetornaPretoSePichadorPichouUmPontoDePreto() {
		pichador.fixarCorDosRastros(new Cor(Color.BLACK));
		mockPintor.expects(once()).method("desenharLinha")
			.with(new Constraint[] { ANYTHING, ANYTHING, ANYTHING, ANYTHING, eq(Color.BLACK), ANYTHING });
		// frente(1) moves to (0,1), so the colour query that follows must name that point.
		pichador.frente(1);
		mockPintor.expects(once()).method("obterCorDoPonto").with(eq(new Point(0, 1)))
			.will(returnValue(Color.black));
		pichador.obterCorDoPonto();
	}

	public void testeQueCarimbarChamaDesenharImagemDoPintor() {
		// carimbar stamps the icon through desenharÍcone; which icon is passed is not checked.
		mockPintor.expects(once()).method("desenharÍcone").with(ANYTHING);
		pichador.carimbar();
	}

	/**
	 * The panel is not laid out yet (size 0x0): the fill starts at the pichador's own pixel, reaches
	 * the last column and does nothing at a point outside the image.
	 */
	public void testarQuePintarÁreaPreencheARegiãoDoPichadorAtéAsBordas() {
		// PainelDoPichador supplies a real painter on a 200 by 100 image, so the fill runs on
		// actual pixels.
		TipoPichador pichadorReal = new PainelDoPichador(200, 100, caminhoBaseParaPastaDeÍcones).criarPichador();
		// A closed square of side 40 is drawn around the origin with trails on. The pichador then
		// returns to (0,0) without a trail, so the fill starts inside the square.
		pichadorReal.semRastros().andarPara(-20, -20).comRastros().andarPara(20, -20).andarPara(20, 20)
			.andarPara(-20, 20).andarPara(-20, -20).semRastros().andarPara(0, 0);
		pichadorReal.fixarCorDePreenchimento(new Cor(Color.RED)).pintarÁrea();
		assertEquals(new Cor(Color.RED), pichadorReal.obterCorDoPonto());
		// (60,0) lies outside the square's border, so it keeps the white background.
		assertEquals(new Cor(Color.WHITE), pichadorReal.andarPara(60, 0).obterCorDoPonto());

		// Filling from (60,0) colours the outside region. In centred coordinates the 200-wide
		// image spans x from -100 to 99, so (99,0) is the last column. The border keeps the red
		// inside unchanged.
		pichadorReal.fixarCorDePreenchimento(new Cor(Color.BLUE)).pintarÁrea();
		assertEquals(new Cor(Color.BLUE), pichadorReal.andarPara(99, 0).obterCorDoPonto());
		assertEquals(new Cor(Color.RED), pichadorReal.andarPara(0, 0).obterCorDoPonto());
		// (0,500) is outside the 100-high image, and the call must simply return without throwing.
		pichadorReal.andarPara(0, 500).pintarÁrea();
	}

	/**
	 * The area told to the listeners is in the centred coordinates of the drawing.
	 */
	public void testarQueOPintorAvisaAÁreaDesenhada() {
		BufferedImage fundo = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = fundo.createGraphics();
		// The graphics is moved to the image centre and its y axis flipped, giving the centred
		// frame in which the areas are reported.
		g.translate(100, 50);
		g.scale(1, -1);
		Pintor pintor = new Pintor(g, 200, 100, new PainelDoPichador(200, 100, caminhoBaseParaPastaDeÍcones), fundo);
		final List<Rectangle> áreas = new ArrayList<Rectangle>();
		pintor.adicionarOuvinte(new OuvinteDePinturas() {
			public void aoPintar(Rectangle areaPintada) {
				áreas.add(areaPintada);
			}
		});
		// A line from (10,20) to (-5,5) reports its bounding box: corner (-5,5), width 10-(-5)=15,
		// height 20-5=15.
		pintor.desenharLinha(10, 20, -5, 5, Color.BLACK, 1);
		// Ellipses report their given x, y, width and height unchanged, whether outlined or
		// filled.
		pintor.desenharElipse(10, 20, 30, 40, Color.BLACK, 1);
		pintor.pintarElipse(-10, -20, 30, 40, Color.BLACK);
		// The icon reports the whole drawing, corner (-100,-50) and size 200 by 100.
		pintor.desenharÍcone(new IconeNulo());
		// Reports arrive one per drawing call, in call order.
		assertEquals(new Rectangle(-5, 5, 15, 15), áreas.get(0));
		assertEquals(new Rectangle(10, 20, 30, 40), áreas.get(1));
		assertEquals(new Rectangle(-10, -20, 30, 40), áreas.get(2));
		assertEquals(new Rectangle(-100, -50, 200, 100), áreas.get(3));
	}
}
