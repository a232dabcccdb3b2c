/*
 * Tests for the turtle-like logic behind TipoPichador, which covers heading, position, trail and
 * fill state, and chaining. Most tests use the PintorNulo fixture that setUp rebuilds before each
 * test, so only returned values and state are checked. The interaction tests replace that fixture
 * with a Pichador built on a jMock IPintor proxy. They check which painter calls each operation
 * makes and with what colour, thickness or position. Many tests only assert that an operation
 * returns the same Pichador, which is what lets calls be chained.
 */
package elvivel.pichador.testes;

import elvivel.pichador.Pichador;
import elvivel.pichador.TipoPichador;
import elvivel.pichador.desenho.Cor;
import elvivel.pichador.desenho.IPintor;
import elvivel.pichador.desenho.PintorNulo;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

/**
 * Uses jMock 1; a call on a mock that has no matching expectation or stub fails the test.
 */
public class TesteDaLogicaDoPichador extends MockObjectTestCase{
	
	/**
	 * Typed as the interface, so tests only reach what TipoPichador exposes; the mock tests
	 * reassign it.
	 */
	private TipoPichador _pichador; 
		
	/**
	 * Shared fixture points for the polygon tests; no test asserts their coordinates.
	 */
	final Point P1 = new Point(10,11);
	final Point P2 = new Point(20,21);
	final Point P3 = new Point(30,31);
	final Point P4 = new Point(40,41);
	
	@Override
	protected void setUp() throws Exception {
		// PintorNulo makes every drawing call a no-op; the second argument is null here.
		_pichador = new Pichador(new PintorNulo(), null);
	}
	
	public void testePonteiroComecaApontandoPraCima(){
		// The heading is in degrees, with 90 meaning straight up, as testeFrenteFazOPonteiroIrReto
		// shows.
		assertEquals(90, _pichador.obterDireção());
	}
	
	public void testePonteiroComecaNoCentro(){
		assertEquals(new Point(0,0), _pichador.obterPosição());
	}
	
	public void testePonteiroComecaComRastros(){
		assertTrue(_pichador.estáComRastros());
	}
	
	public void testeAposSemRastrosOValorDeEstaComRastrosÉFalso(){
		_pichador.semRastros();
		assertFalse(_pichador.estáComRastros());
	}
	
	public void testeComRastrosFazOValorEstaComRastrosVerdadeiro(){
		_pichador.semRastros();
		_pichador.comRastros();
		assertTrue(_pichador.estáComRastros());
	}
	
	
	public void testeObterDirecaoAposFixarDirecaoRetornaCorretamente(){
		// fixarDireção sets the heading outright: from the start value 90 it becomes 45, not 135.
		_pichador.fixarDireção(45);
		assertEquals(45, _pichador.obterDireção());
	}
	
	/**
	 * The direction starts at 90 and direita subtracts, so 90 - 40 = 50.
	 */
	public void testeDireitaSubtraiOValorDaDirecaoAtual(){
		_pichador.direita(40);
		assertEquals(50, _pichador.obterDireção());
	}
	
	public void testeFrenteFazOPonteiroIrReto(){
		// With heading 90, moving forward increases y, so y points up.
		_pichador.frente(10);
		assertEquals(new Point(0, 10), _pichador.obterPosição());
	}
	
	public void testeFrenteFazOPonteiroSeDeslocarCertoComAnguloNãoReto(){
		// The heading becomes 90 - 45 = 45 before the move.
		_pichador.direita(45);
		_pichador.frente(10);
		// At 45 degrees each axis moves 10·cos 45 ≈ 7.07, which the test expects as 7.
		assertEquals(new Point((int)(Math.sqrt(2)*5), (int)(Math.sqrt(2)*5)), _pichador.obterPosição());
	}
	
	
	public void testeMoverParaFixaAPosicaoCorretamente(){
		// Takes x and y separately; moverPara near the end takes a Point and must reach the same
		// position.
		_pichador.andarPara(50, 20);
		assertEquals(new Point(50,20), _pichador.obterPosição());
	}
	
	public void testarQueLimparFundoChamaLimparDoPintor(){
		Mock mockDoPintor = mock(IPintor.class);
		// The Pichador constructor calls ligarAntialiasing exactly once, so every mock test must
		// expect it.
		mockDoPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		// The colour is read from the default _pichador before it is replaced, and must equal the
		// new one's default.
		mockDoPintor.expects(once()).method("limpar").with(eq(_pichador.obterCorDePreenchimento().comoColor()));
		// The mock is built after its expectations are set, so the constructor's call is already
		// expected; MockObjectTestCase verifies every once() expectation when the test ends.
		_pichador = new Pichador((IPintor) mockDoPintor.proxy(), null);
		_pichador.limparFundo();	
	}
	
	public void testarQueLimparFundoRetornaOPróprioPichador(){
		// Returning the receiver is what allows calls to be chained.
		assertEquals(_pichador, _pichador.limparFundo());
	}
	
	public void testarQuePintarÁreaRetornaOProprioPichador(){
		assertEquals(_pichador, _pichador.pintarÁrea());
	}
	
	
	public void testarQuePintarÁreaChamaMétodoPintarÁreaDoPintorComSuaPosiçãoAtualComoArgumento(){
		Mock mockDoPintor = mock(IPintor.class);
		mockDoPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		_pichador = new Pichador((IPintor) mockDoPintor.proxy(), null);
		mockDoPintor.stubs();
		// Moving first means a correct pintarÁrea call must pass the current position, not the
		// start (0, 0).
		_pichador.andarPara(10, 20);
		// Expected after andarPara, so the logical position (10, 20), not a pixel position, must
		// reach pintarÁrea.
		mockDoPintor.expects(once()).method("pintarÁrea").with(eq(10), eq(20), ANYTHING);
		_pichador.pintarÁrea();	
	}
	
	public void testarQuePintarÁreaUtilizaCorDePreenchimentoAtual(){
		Mock mockDoPintor = mock(IPintor.class);
		mockDoPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		_pichador = new Pichador((IPintor) mockDoPintor.proxy(), null);
		// Set before fixarCorDePreenchimento; only the calls that reach the mock are checked.
		mockDoPintor.expects(once()).method("pintarÁrea").with(ANYTHING, ANYTHING, eq(Color.red));
		// The expectation compares a java.awt.Color, so the Cor built from Color.red must reach
		// the painter as a Color equal to Color.red.
		_pichador.fixarCorDePreenchimento(new Cor(Color.red));
		_pichador.pintarÁrea();	
	}
	
	public void testarQueFixarCorDePreenchimentoFixaCorDesejada(){
		_pichador.fixarCorDePreenchimento(new Cor(0,1,2));
		assertEquals(new Cor(0,1,2), _pichador.obterCorDePreenchimento());
	}
	
	public void testarQueACorPadrãoDePreenchimentoÉPreto(){
		// Relies on Cor's value equality, since the default colour is a different instance.
		assertEquals(new Cor(Color.BLACK), _pichador.obterCorDePreenchimento());
	}
	
	public void testarQueFixarCorDoPreenchimentoRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.fixarCorDePreenchimento(new Cor(Color.WHITE)));
	}
	

	public void testarQueFixarCorDosRastrosRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.fixarCorDosRastros(new Cor(Color.BLACK)));
	}
	
	public void testarQueCorPadrãoDosRastrosÉPreto(){
		assertEquals(new Cor(Color.BLACK), _pichador.obterCorDosRastros());
	}
	
	public void testarQueFrenteEnviaCorDosRastrosAtualAoPintorCasoQueEstejaComRastros(){
		Mock mockDoPintor = mock(IPintor.class);
		mockDoPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		// The first four desenharLinha arguments are ignored here.
		_pichador = new Pichador((IPintor) mockDoPintor.proxy(), null);
		// In desenharLinha the fifth argument is the colour and the sixth the thickness.
		Constraint [] parametrosEsperados = new Constraint[]{ANYTHING, ANYTHING, ANYTHING, ANYTHING, eq(Color.blue),ANYTHING};
		mockDoPintor.expects(once()).method("desenharLinha").with(parametrosEsperados);
		// Trails are switched on explicitly so the test does not depend on the default.
		_pichador.comRastros();
		_pichador.fixarCorDosRastros(new Cor(Color.blue));
		// The single forward move must produce exactly one desenharLinha call; a second call or
		// none fails.
		_pichador.frente(10);		
	}
	
	public void testarQueFixarCorDosRastrosFixaCorDesejada(){
		_pichador.fixarCorDosRastros(new Cor(0,1,2));
		assertEquals(new Cor(0,1,2), _pichador.obterCorDosRastros());
	}
	
	public void testarQueFixarEspessuraRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.fixarEspessura(3));
	}
	
	public void testarQueAEspessuraPadrãoÉUm(){
		// A new Pichador draws lines one unit thick unless fixarEspessura changes it.
		assertEquals(1, _pichador.obterEspessura());
	}
	
	public void testarQueFixarEspessuraFixaEspessuraDesejada(){
		_pichador.fixarEspessura(5);
		assertEquals(5, _pichador.obterEspessura());
	}
	
	public void testarQueFrenteEnviaEspessuraAtualAoPintorCasoEstejaComRastros(){
		Mock mockDoPintor = mock(IPintor.class);
		mockDoPintor.expects(once()).method("ligarAntialiasing").withNoArguments();
		_pichador = new Pichador((IPintor) mockDoPintor.proxy(), null);
		// Only the sixth argument, the thickness, is checked.
		Constraint [] parametrosEsperados = new Constraint[]{ANYTHING, ANYTHING, ANYTHING, ANYTHING, ANYTHING ,eq(2)};
		mockDoPintor.expects(once()).method("desenharLinha").with(parametrosEsperados);
		_pichador.comRastros();
		// 2 differs from the default of 1, so a line sent with the default thickness would fail
		// eq(2).
		_pichador.fixarEspessura(2);
		_pichador.frente(10);
	}
	
	public void testarQueMostrarRetornaOPróprioPichador(){
		// Only the return value is checked; with PintorNulo no text is drawn.
		assertEquals(_pichador, _pichador.mostrar("textoQualquer"));
	}
	
	public void testarQueMostrarEtiquetaRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.mostrarEtiqueta("textoQualquer"));
	}
	
	public void testarQueDesenharElipseRetornaOPróprioPichador(){
		// The sizes 10 and 80 are arbitrary; only the returned instance is asserted.
		assertEquals(_pichador, _pichador.desenharElipse(10, 80));
	}
	
	public void testarQueDesenharElipseCheiaRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.desenharElipseCheia(10, 80));
	}
	
	/**
	 * Varargs: any number of points is accepted.
	 */
	public void testarQueDesenharPolígonoAceitaUmNúmeroVariávelDePontosComoParametros(){
		// No assertion: the test passes if both calls, with three and with four points, finish
		// without throwing.
		_pichador.desenharPolígono(P1, P2, P3);
		_pichador.desenharPolígono(P1, P2, P3, P4);
	}
	
	public void testarQueDesenharPolígonoCheioAceitaUmNúmeroVariávelDePontosComoParametros(){
		_pichador.desenharPolígonoCheio(P1, P2, P3);
		_pichador.desenharPolígonoCheio(P1, P2, P3, P4);
	} 
	
	public void testarQueDesenharPolígonoAceitaUmaListaDePontosComoParametro() {
		// The List overload is checked separately from the varargs overload.
		_pichador.desenharPolígono(obterListaComPontos());
	}

	public void testarQueDesenharPolígonoCheioAceitaUmaListaDePontosComoParametro() {
		_pichador.desenharPolígonoCheio(obterListaComPontos());
	}


	/**
	 * The capacity of 4 is only an initial size; the list holds three points.
	 */
	private List<Point> obterListaComPontos() {
		Point p1 = new Point(10, 11);
		Point p2 = new Point(20, 21);
		Point p3 = new Point(30, 31);	
		List<Point> pontos = new ArrayList<Point>(4);
		pontos.add(p1);
		pontos.add(p2);
		pontos.add(p3);
		// Each call builds a new list, so no test can see points added by another.
		return pontos;
	}
	
	public void testarQueDesenharPolígonoRetornaOPróprioPichador(){
		// Both overloads, List and varargs, must return the receiver.
		assertEquals(_pichador, _pichador.desenharPolígono(obterListaComPontos()));
		assertEquals(_pichador, _pichador.desenharPolígono(P1, P2, P3));
	}
	
	public void testarQueDesenharPolígonoCheioRetornaOPróprioPichador(){
		assertEquals(_pichador, _pichador.desenharPolígonoCheio(obterListaComPontos()));
		assertEquals(_pichador, _pichador.desenharPolígonoCheio(P1, P2, P3));
	}

	public void testeMoverParaPassandoUmPontoComoParametro()
	{
		Point coordenadEsperada = new Point(50,20);
		// The Point overload must place the pointer exactly at the given coordinates.
		_pichador.moverPara(coordenadEsperada);
		assertEquals(coordenadEsperada, _pichador.obterPosição());	
	}

	public void testeQueCarimbarDeveRetornarOPróprioPichador(){
		// Only chaining is checked; with PintorNulo nothing is stamped.
		assertEquals(_pichador, _pichador.carimbar());
	}
}
