/*
 * Checks that ImplementacaoPaginaDix creates components by name and turns page operations into
 * JavaScript strings for the Avaliador. setUp registers a recording subclass of
 * AvaliadorJavascript in the LocalizadorDeServicos singleton and only then constructs the page.
 * The subclass keeps each command string before passing it to the real evaluator over a
 * JSObjectNulo window. tearDown destroys the singleton, so every test starts with an empty
 * locator.
 */
package elvivel.jadix.interno;

import elvivel.jadix.Temas;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.interno.manipuladorDeInterface.Avaliador;
import elvivel.jadix.interno.manipuladorDeInterface.AvaliadorJavascript;
import elvivel.jadix.interno.manipuladorDeInterface.JSObjectNulo;

import netscape.javascript.JSObject;

import org.jmock.MockObjectTestCase;

public class TesteImplementacaoPaginaDix extends MockObjectTestCase {
	
	/**
	 * Keeps only the latest command, so the assertions see the last string evaluated, not the
	 * earlier ones.
	 */
	public class MockAvaliadorJavascript extends AvaliadorJavascript {
        private String comandoAvaliado;
		
		public MockAvaliadorJavascript(JSObject janela) {
			super(janela);
		}

        @Override
        public Object avaliar(String comando) {
            this.comandoAvaliado = comando;
            return super.avaliar(comando);
        }
	}

	private ImplementacaoPaginaDix paginaDix;
	private MockAvaliadorJavascript mockAvaliador;
	private JSObjectNulo jsObjectNulo;

	@Override
	protected void setUp() throws Exception {
		jsObjectNulo = new JSObjectNulo();
		mockAvaliador = new MockAvaliadorJavascript(jsObjectNulo);
		LocalizadorDeServicos localizador = LocalizadorDeServicos
				.obterInstancia();
		localizador.cadastrarServiço(mockAvaliador, Avaliador.class);
		paginaDix = new ImplementacaoPaginaDix();
	}

    @Override
    protected void tearDown() throws Exception {
        LocalizadorDeServicos.destruir();
    }

	public void testarQueComponenteDixÉCriadoComNomePassadoComoParâmetro() {
		ComponenteDix componente = paginaDix
				.criarProcuradorDeComponente("umComponente");
		jsObjectNulo = new JSObjectNulo();
		mockAvaliador = new MockAvaliadorJavascript(jsObjectNulo);
		assertEquals("umComponente", componente.obterNome());
	}

    public void testarQueComponenteDixÉCriadoComTipoENomePassadoComoParâmetro() {
        // The null window's existence flag is set to false before criarComponente, as in the
        // removal test below.
        jsObjectNulo.fixarComponenteExiste(false);
        ComponenteDix componente = paginaDix.criarComponente(TiposDeComponentesDix.BOTÃO, "umComponente");
        assertEquals("umComponente", componente.obterNome());
    }

    public void testarQueEvdaLinChamaAvaliadorComExpressãoEvdaLin() throws Exception {
        // The theme must become a lowercase quoted argument: CAMPECHE gives
        // "evdaLin('campeche');", trailing semicolon included.
        paginaDix.evdaLin(Temas.CAMPECHE);

        assertEquals("evdaLin('campeche');", mockAvaliador.comandoAvaliado);
    }

    public void testarQueRemoverComponenteChamaAvaliadorComExpressãoRemoverComponente() throws Exception {
        jsObjectNulo.fixarComponenteExiste(false);
        ComponenteDix outroComponente = paginaDix.criarComponente(
                TiposDeComponentesDix.CAMPO_DE_TEXTO, "outroComponente");
        paginaDix.removerComponente(outroComponente);
        // Removal is checked against the exact last string, which selects the element by its id
        // and has no trailing semicolon.
        assertEquals("document.getElementById('outroComponente').remover()",
                mockAvaliador.comandoAvaliado);
    }
}
