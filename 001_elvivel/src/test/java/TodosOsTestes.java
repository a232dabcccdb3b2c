/*
 * Builds a JUnit 3 suite by walking the compiled classes under bin and registering each test class
 * it finds. suite() first fills the ignore list, then creates the shared static suite, then
 * recurses through folders with a filter that keeps non-ignored directories and matching class
 * files. Each class file path is turned into a fully qualified class name and loaded by
 * reflection.
 */
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TodosOsTestes {
	/* ============================================================================= >>
	 * Atributos
	 * << ============================================================================= */
	private static TestSuite suite;
	/**
	 * Relative to the working directory; both the folder walk and the class-name slicing depend on
	 * this prefix.
	 */
	private static final String diretorioInicial = "bin";
	private static final ArrayList<String> diretoriosIgnorados = new ArrayList<String>();


	/* ============================================================================= >>
	 * Suite
	 * << ============================================================================= */
	public static Test suite() {
		carregarDiretorioIgnorado();
		// Must be created before the walk, since adicionarClasseAoSuite adds into this shared
		// field.
		suite = new TestSuite("Roda todos os testes");
		adicionarClassesDeTestesEm(new File(diretorioInicial));
		return suite;
	}

	/* ============================================================================= >>
	 * Diretórios Ignorados
	 * << ============================================================================= */
	private static void carregarDiretorioIgnorado() {
		// Matched against File.getPath() of the walked folders, so it must keep the "bin" prefix
		// and the platform separator, e.g. "bin\elvivel\jadix\testesDeAceitacao" on Windows.
		diretoriosIgnorados.add(normalizar("/elvivel/jadix/testesDeAceitacao"));
	}

	private static String normalizar(String caminho) {
		return diretorioInicial + caminho.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	/* ============================================================================= >>
	 * Percorre o Sistema de Arquivos
	 * << ============================================================================= */
	private static void adicionarClassesDeTestesEm(File diretorio) {
		// The same filter returns directories too, so recursion only enters folders that are not
		// in the ignore list.
		File[] arquivos = diretorio.listFiles(criarFiltroDeArquivosDeTeste());

		for (File arquivo : arquivos) {
			if (arquivo.isDirectory()) {
				adicionarClassesDeTestesEm(arquivo);
			} else {
				adicionarClasseAoSuite(arquivo);
			}
		}
	}

	/* ============================================================================= >>
	 * Criação de Filtro
	 * << ============================================================================= */
	private static FileFilter criarFiltroDeArquivosDeTeste() {
		return new FileFilter(){

			public boolean accept(File arquivo) {
				return (arquivo.isDirectory() && !diretoriosIgnorados.contains(arquivo.getPath())) || ehArquivoDeTeste(arquivo);
			}

			private boolean ehArquivoDeTeste(File arquivo) {
				return arquivo.getName().contains("Teste") && !arquivo.getName().contains("$")
						&& arquivo.getName().endsWith(".class") && !arquivo.getName().startsWith("TodosOsTestes");
			}
			
		};
	}

	/* ============================================================================= >>
	 * Criação do Suite
	 * << ============================================================================= */
	private static void adicionarClasseAoSuite(File classe) {
		try {
			String caminho = classe.getPath().replace('/', '.').replace('\\', '.');
			// Example: bin/elvivel/ATeste.class becomes bin.elvivel.ATeste.class, and cutting the
			// four leading characters and the six-character extension leaves elvivel.ATeste.
			String nomeDaClasse = caminho.substring(diretorioInicial.length() + 1, caminho.length() - ".class".length());
			suite.addTestSuite(Class.forName(nomeDaClasse));
		} catch (ClassNotFoundException e) {
			// A class that cannot be loaded is reported and skipped, while the rest of the walk
			// continues.
			e.printStackTrace();
		}
	}
}
